/*
 * Callback contract for reporting that the user picked a WineRegion.
 */
package com.zenvedor.app.ui.map

import com.zenvedor.app.models.mapmodels.WineRegion

interface RegionCardInterface {
    fun selected(region: WineRegion)
}
