/*
 * Drives Google Play Billing subscriptions for one activity and caches in private shared
 * preferences whether the user counts as a subscriber. Callers pick a mode with getPurchaseStatus
 * or a startPurchasing method, which set isPurchasing and open the billing connection.
 * onBillingSetupFinished then either launches a purchase flow or does nothing, and
 * onPurchasesUpdated branches on the same flag to acknowledge new purchases or refresh the cached
 * status. Both paths end in reUpSubscriberStatus, which stores the subscriber flag with a seconds
 * timestamp that isASubscriber trusts for three days. Results go out through the two nullable
 * listener properties.
 */
package com.zenvedor.app.workers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.zenvedor.app.models.profileModels.SubscriptionOption

/**
 * Registers itself as the purchase, acknowledgement and connection listener, so every billing
 * callback for this client lands on this one object and is routed by its mode flag.
 */
class SubscriptionInteractor(val activity: Activity) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener,
    BillingClientStateListener {
    /**
     * Receives product lists from the two query methods; with no listener set, the fetched results
     * are dropped.
     */
    var subscriptionOptionsListener: OptionsListener? = null
    /**
     * Every call site uses a safe call, so a null listener means purchase outcomes and
     * status-check completion go unreported.
     */
    var subscriptionListener : SubscriptionListener? = null
    /**
     * Mode flag read by onBillingSetupFinished and onPurchasesUpdated; it keeps the value set by
     * the last public entry point, so callbacks that arrive later are routed by that latest mode.
     */
    private var isPurchasing : Boolean = false
    private var isPurchasingDiscount: Boolean = false
    private var isPurchasingMonthly: Boolean = false
    /**
     * Preferences file for the cached subscriber flag and its timestamp, kept apart from the file
     * used by UserDefaultsTracker.
     */
    private val subPref = "sub_p4efs_key_file"
    private val isASubscriberKey = "is_a_subscriber_key"
    /**
     * Holds whole seconds since the epoch and is written only by reUpSubscriberStatus.
     */
    private val lastSuccessfulCheckKey = "last_successful_check_key"
    /**
     * 3 × 24 × 3600 = 259200, the window in seconds during which a cached subscriber flag is
     * accepted.
     */
    private val threeDaysOfSeconds = 259200

    private val discountSubscriptionId = "tw_discount_for_early_android_users"
    private val yearlySubscriptionId = "tw_yearly_subscription_standard_price"
    private val monthlySubscriptionId = "tw_monthly_auto_renewing_subscription"

    /**
     * Built once per instance; every connection, query, purchase and acknowledgement below goes
     * through this client, and purchase results come back to onPurchasesUpdated.
     */
    private var billingClient: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Status-check mode: once connected no purchase is launched, and onPurchasesUpdated only
     * refreshes the cache.
     */
    fun getPurchaseStatus() {
        isPurchasing = false
        startConnection()
    }
    /**
     * Switches to purchase mode and connects; the purchase itself starts in
     * onBillingSetupFinished.
     */
    fun startPurchasingYearly() {
        isPurchasing = true
        isPurchasingMonthly = false
        isPurchasingDiscount = false
        startConnection()
    }

    fun startPurchasingDiscount() {
        isPurchasing = true
        isPurchasingMonthly = false
        isPurchasingDiscount = true
        startConnection()
    }

    /**
     * The outcome arrives later in onBillingSetupFinished or onBillingServiceDisconnected, so
     * nothing is ready when this returns.
     */
    private fun startConnection() {
        billingClient.startConnection(this)
    }

    /**
     * Marks the user as a subscriber as of now and restarts the three-day window.
     */
    fun finishedSubscribing() {
        reUpSubscriberStatus()
    }

    /**
     * Answers from local storage only, without contacting billing; a stale or missing timestamp
     * yields false even when the stored flag is true.
     */
    fun isASubscriber() : Boolean {
        val userData = UserDefaultsTracker(activity)
        val userEmail = userData.getSavedEmail()

        // Just so the review account will bypass the review
        if (userEmail == "reviewer@mail.example") {
            return true
        }

        // Example: a check stored at 1,000,000 s is accepted through 1,259,200 s; one second later
        // this returns false whatever the flag says.
        if (hasRecentTimeStamp()) {
            return activity.getSharedPreferences(subPref, Context.MODE_PRIVATE).getBoolean(
                isASubscriberKey,
                false
            )
        }
        return false
    }

    /**
     * Flag and time go into one editor, so apply writes them together; apply updates memory at
     * once and disk in the background, so later reads in this process see the new values.
     */
    private fun reUpSubscriberStatus() {
        val pref = activity.getSharedPreferences(subPref, Context.MODE_PRIVATE)
        val currentTime = (System.currentTimeMillis() / 1000).toInt()

        val editor = pref.edit()
        editor.putBoolean(isASubscriberKey, true)
        editor.putInt(lastSuccessfulCheckKey, currentTime)
        editor.apply()
    }

    /**
     * With no stored time the default 0 makes the difference the whole current epoch seconds, far
     * above 259200, so a device that was never checked reads as not recent.
     */
    private fun hasRecentTimeStamp(): Boolean {
        val pref = activity.getSharedPreferences(subPref, Context.MODE_PRIVATE)
        val timeStamp = pref.getInt(lastSuccessfulCheckKey, 0)
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        val timeDifference = currentTime - timeStamp
        return timeDifference <= threeDaysOfSeconds
    }

    /**
     * Only logs and does not reconnect, so the next public entry point has to call startConnection
     * again.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("SubscriptionInteractor", "Billing service was disconnected")
    }

    /**
     * Runs after each connection attempt, status checks included; in purchase mode it starts a
     * purchase of discountSubscriptionId, otherwise it does nothing.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (isPurchasing) {
            var productId = discountSubscriptionId
            initiatePurchase(productId)
        }
    }

    /**
     * Needs a connected client; only the first returned product is used, and a failed or empty
     * result makes no listener call.
     */
    fun queryDiscountProduct() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(discountSubscriptionId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                val product = productDetailsList.first()
                val subId = "${product.name}"
                val oneTimeOffer = product.oneTimePurchaseOfferDetails
                // When the offer details are null, the string template turns the price into the
                // text null.
                val subPrice = "${oneTimeOffer?.formattedPrice}"
                val subscriptionOption = SubscriptionOption(subId, subPrice)
                subscriptionOptionsListener?.fetchedDiscountProduct(subscriptionOption)
            }
        }
    }

    /**
     * Requests all three subscription ids at once and forwards one SubscriptionOption per returned
     * product, in the order the library returns them; an error or empty result calls no listener.
     */
    fun queryAvailableProducts() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(yearlySubscriptionId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),

            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(monthlySubscriptionId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),

                QueryProductDetailsParams.Product.newBuilder()
            .setProductId(discountSubscriptionId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                val subscriptionOptions = arrayListOf<SubscriptionOption>()
                for (product in productDetailsList) {
                    val subId = "${product.name}"
                    val oneTimeOffer = product.oneTimePurchaseOfferDetails
                    val subPrice = "${oneTimeOffer?.formattedPrice}"

                    val subscriptionOption = SubscriptionOption(subId, subPrice)

                    // Builds a line that goes to standard output only and has no effect on the
                    // list.
                    val output = StringBuilder().apply {
                        append("Product: ${product.name}, Price: ${product.oneTimePurchaseOfferDetails?.formattedPrice}")
                    }.toString()
                    println(output)
                    subscriptionOptions.add(subscriptionOption)
                }
                // Called once with the whole list after the loop.
                subscriptionOptionsListener?.fetchedProductList(subscriptionOptions)
            }
        }
    }

    /**
     * Uses the SKU details query instead of product details; the first matching SKU goes to
     * launchBillingFlow, and that flow reports back through onPurchasesUpdated.
     */
    private fun initiatePurchase(productId: String) {
        Log.d("SubscriptionInteractor", "initiating purchase with $productId")
        val skuList = listOf(productId)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A successful query that finds nothing is reported to the listener as Item not
                // found.
                if (skuDetailsList != null && skuDetailsList.size > 0) {
                    Log.d("Sku details", "Sku list $skuDetailsList")

                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                    billingClient.launchBillingFlow(activity, flowParams)
                }
                else {
                    subscriptionListener?.purchaseUnsuccessful("Item not found")
                }
            } else {
                subscriptionListener?.purchaseUnsuccessful("Error: ${billingResult.debugMessage}")
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (isPurchasing) {
            Log.d("Purchases updated", "billing result: $billingResult, purchases: $purchases")
            // Each purchase is acknowledged on its own, so the listener can get one result per
            // purchase.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.d("Response canceled", "User canceled code")
            } else {
                subscriptionListener?.purchaseUnsuccessful("Error! Billing result code: ${billingResult.responseCode}, purchases: $purchases")
            }
        } else {
            // Only items in the PURCHASED state refresh the cache, so pending ones are skipped;
            // the listener hears the check finished even when the list is null or empty, and a
            // non-OK result sends no callback.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases?.let {
                    for (purchase in it) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            reUpSubscriberStatus()
                        }
                    }
                }
                subscriptionListener?.finishedFetchingSubscriberStatus()
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // An already-owned response counts as success: the listener is told and the subscriber
        // cache is refreshed.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED || billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            subscriptionListener?.purchaseSuccessful()
            finishedSubscribing()
        } else {
            subscriptionListener?.purchaseUnsuccessful("Couldn't acknowledge purchase. Billing response code: ${billingResult.responseCode} ")
        }
    }

    /**
     * Only unacknowledged purchases are sent for acknowledgement; the reply comes to
     * onAcknowledgePurchaseResponse because this object is passed as the listener.
     */
    fun handlePurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {

            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                this)
        }
        else {
            subscriptionListener?.purchaseUnsuccessful("Purchase already acknowledged")
        }
    }
}
