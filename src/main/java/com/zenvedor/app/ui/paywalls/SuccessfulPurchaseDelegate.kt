/*
 * The callback the success screen makes when Done is pressed; BasicPaywallActivity responds by
 * finishing.
 */
package com.zenvedor.app.ui.paywalls

interface SuccessfulPurchaseDelegate {

    fun dismissedSuccessfulPurchase()
}
