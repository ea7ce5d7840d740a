/*
 * Holds a region's title and country as two non-null strings.
 */
package com.zenvedor.app.models.mapmodels

class RegionHeaderModel(val regionTitle: String, val country: String)
