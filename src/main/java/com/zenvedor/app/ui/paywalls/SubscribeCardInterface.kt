/*
 * The single callback a card screen makes when it is tapped.
 */
package com.zenvedor.app.ui.paywalls

interface SubscribeCardInterface {

    fun subscribeCardTapped()
}
