/*
 * Runs the paywall flow in one fragment container by swapping screens. The discount offer shows
 * first, then a purchasing screen while a purchase runs, then either a success screen or the offer
 * again with an error dialog. The activity is the delegate for the offer and success fragments and
 * the subscription listener for its own SubscriptionInteractor, so every tap and purchase result
 * comes back here. The interactor and its listener must be set in onCreate before any offer tap
 * can reach goToSubscribeDiscount.
 */
package com.zenvedor.app.ui.paywalls

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.app.workers.SubscriptionListener

class BasicPaywallActivity : AppCompatActivity(), BasicPaywallDelegate, SubscriptionListener, SuccessfulPurchaseDelegate {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionInteractor: SubscriptionInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_paywall)

        subscriptionInteractor = SubscriptionInteractor(this)
        // Registered before any fragment is shown, so results from this interactor reach
        // purchaseSuccessful and purchaseUnsuccessful.
        subscriptionInteractor.subscriptionListener = this
        setUpPaywallInterface()
    }

    private fun setUpPaywallInterface() {
        val discountPaywallFragment = DiscountPaywallFragment()
        // The fragment calls its delegate through safe calls, so without this line its buttons
        // would do nothing.
        discountPaywallFragment.setBasicPaywallDelegate(this)
        supportFragmentManager.beginTransaction().replace(R.id.paywallFragmentContainer, discountPaywallFragment).commit()
    }

    override fun tappedPurchase(subscriptionId: String) {
        goToPurchasing()
    }

    override fun tappedX() {
        finish()
    }

    /**
     * The waiting screen is committed first, but commit is asynchronous, so the transaction may
     * apply after startPurchasingDiscount has already been called.
     */
    private fun goToPurchasing() {
        val purchasingFragment = PurchasingFragment()
        supportFragmentManager.beginTransaction().replace(R.id.paywallFragmentContainer, purchasingFragment).commit()

        goToSubscribeDiscount()
    }

    fun goToSubscribeDiscount() {
        Log.d("BasicPaywallActivity", "Go to subscribe tapped")
        subscriptionInteractor.startPurchasingDiscount()
    }

    private fun goToSuccessfulPurchase() {
        val successfulPurchaseFragment = SuccessfulPurchaseFragment()
        successfulPurchaseFragment.setSuccessfulPurchaseDelegate(this)
        supportFragmentManager.beginTransaction().replace(R.id.paywallFragmentContainer, successfulPurchaseFragment).commit()
    }

    override fun purchaseSuccessful() {
        goToSuccessfulPurchase()
    }

    /**
     * Puts a fresh offer fragment, with its delegate, back in the container and then explains the
     * failure, so the user can try again.
     */
    override fun purchaseUnsuccessful(error: String?) {
        Log.d("BasicPaywallActivity", "Error purchasing: $error")
        val discountPaywallFragment = DiscountPaywallFragment()
        discountPaywallFragment.setBasicPaywallDelegate(this)
        supportFragmentManager.beginTransaction().replace(R.id.paywallFragmentContainer, discountPaywallFragment).commit()
        showErrorDialog(error)
    }

    override fun finishedFetchingSubscriberStatus() {
        Log.d("BasicPaywallActivity", "Finished fetching subscriber status")
    }

    /**
     * Picks the message by nullness: "timeout" gives "An error occurred: timeout", and null gives
     * "An unknown error occurred". Both dialogs close through cancel.
     */
    private fun showErrorDialog(error: String?) {
        if (error != null) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Oops!")
            builder.setMessage("An error occurred: $error")
                .setPositiveButton("Ok"
                ) { dialog, _ -> dialog.cancel() }
            builder.show()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Uh-oh")
            builder.setMessage("An unknown error occurred")
                .setPositiveButton("Ok"
                ) { dialog, _ -> dialog.cancel() }
            builder.show()
        }
    }

    /**
     * Done on the success screen ends the whole flow.
     */
    override fun dismissedSuccessfulPurchase() {
        finish()
    }
}
