/*
 * Callback that takes an untyped detail, so the receiver has to check its type.
 */
package com.zenvedor.app.ui.map

interface RegionDetailsListener {
    fun selected(detail: Any)
}
