/*
 * Host callback for items tapped in the overview's nested lists.
 */
package com.zenvedor.app.ui.map

interface StudyRegionInterface {
    fun selected(regionDetail: Any)
}
