/*
 * Callback taking the action object of a tapped profile row.
 */
package com.zenvedor.app.ui.profile

interface ProfileListener {
    fun selected(item: Any)
}
