/*
 * Callback through which the explore adapter reports a tapped item to its host.
 */
package com.zenvedor.app.ui.explore

interface ListListener {
    fun selected(item: Any?)
}
