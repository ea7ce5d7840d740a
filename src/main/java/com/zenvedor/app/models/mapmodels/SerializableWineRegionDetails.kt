/*
 * Region facts stored as nullable strings and string lists; the lists are declared ArrayList, a
 * type that is Serializable, so the whole object can be serialized.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

class SerializableWineRegionDetails(
    val hectares: String?,
    val output: String?,
    val elevation: String?,
    val climateDetails: ArrayList<String>?,
    val soilDetails: ArrayList<String>?
) : Serializable
