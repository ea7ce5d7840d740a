/*
 * Callback contract through which a condition cell reports the tapped Condition.
 */
package com.zenvedor.app.ui.map

import com.zenvedor.app.models.mapmodels.Condition

interface RegionConditionsListener {
    fun selected(condition: Condition)
}
