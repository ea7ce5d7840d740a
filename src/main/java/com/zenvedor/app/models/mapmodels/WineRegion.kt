/*
 * Serializable record of one map region, holding its names, ids, country, description, fact and
 * variety lists, details, center coordinates and optional year, classification and hazards.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

/**
 * Links to other regions through the nullable parentId and subregionIds, and regionLevel may be
 * null too; keyVarieties is typed List rather than ArrayList, so whether it serializes depends on
 * the list class actually passed in.
 */
class WineRegion(val regionName: String,
                 val regionId: String,
                 val parentId: String?,
                 val parentName: String?,
                 val regionLevel: Int?,
                 val subregionIds: ArrayList<String>?,
                 val country: String,
                 val regionDescription: String,
                 val quickFacts: ArrayList<String>?,
                 val wineTypes: ArrayList<String>?,
                 val keyVarieties: List<String>?,
                 val varieties: ArrayList<String>?,
                 val details: SerializableWineRegionDetails,
                 val centerLat: Float,
                 val centerLong: Float,
                 val yearEst: Int?,
                 val classification: String?,
                 val hazards: ArrayList<String>?) : Serializable
