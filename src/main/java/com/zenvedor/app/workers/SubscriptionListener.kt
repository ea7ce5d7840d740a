/*
 * Callbacks through which SubscriptionInteractor reports purchase results and the end of a status
 * check.
 */
package com.zenvedor.app.workers

interface SubscriptionListener {
    fun purchaseSuccessful()
    fun purchaseUnsuccessful(error: String?)
    fun finishedFetchingSubscriberStatus()
}
