/*
 * Callbacks the offer screen makes to its host: a purchase tap with a product id, and a close tap.
 */
package com.zenvedor.app.ui.paywalls

interface BasicPaywallDelegate {

    fun tappedPurchase(subscriptionId: String)
    fun tappedX()
}
