/*
 * Receives the wine region the user picked in the region browser.
 */
package com.zenvedor.app.ui.map

import com.zenvedor.app.models.mapmodels.WineRegion

interface BrowseRegionListener {
    fun selected(region: WineRegion)
}
