/*
 * Tests BasicPaywallActivity as built by Robolectric, with the real billing library. Setup
 * registers a fragment lifecycle callback that records the visible texts of every fragment view as
 * it is created. That way a short-lived screen, such as the connecting one, can still be checked
 * after it has been replaced. The other checks read the paywall's window, its dialogs and
 * SubscriptionInteractor. idle, tap and textView come from StudyTest's companion.
 */
package com.zenvedor.app.ui.paywalls

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.ui.study.StudyTest.Companion.idle
import com.zenvedor.app.ui.study.StudyTest.Companion.tap
import com.zenvedor.app.ui.study.StudyTest.Companion.textView
import com.zenvedor.app.workers.SubscriptionInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 13: BasicPaywallActivity with the real billing library, which has no Play Store here. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private lateinit var paywall: BasicPaywallActivity
    /**
     * Grows for the whole test. It holds every text shown by any fragment view, in order of
     * creation.
     */
    private val shown = mutableListOf<String>()

    @Before
    fun open() {
        paywall = Robolectric.buildActivity(BasicPaywallActivity::class.java).setup().get()
        // The false argument makes the callback non-recursive, so it only sees fragments of the
        // activity's own manager.
        paywall.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                shown += Host.visibleTexts(v)
            }
        }, false)
        idle()
    }

    /** Subscribe → "connecting" → one error dialog, the offer again and no subscription; Not now closes. */
    @Test
    fun subscribeEndsInTheErrorDialogAndNotNowCloses() {
        assertTrue(texts().containsAll(listOf("Special offer", "Subscribe", "Not now")))
        tap(paywall.window.decorView.textView("Subscribe"))
        // The error dialog may not exist right after the tap. The loop sleeps 50 ms and idles, up
        // to 100 times (about 5 s), and stops as soon as a dialog has been shown.
        for (i in 0 until 100) { if (ShadowDialog.getLatestDialog() != null) break; Thread.sleep(50); idle() }

        assertTrue(shown.contains("Connecting to Google Play"))
        // Exactly one dialog: the failure must not stack dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The dialog's first visible text is its title.
        assertEquals("Oops!", Host.visibleTexts(dialog.window!!.decorView).first())
        assertFalse(SubscriptionInteractor(paywall).isASubscriber())
        // The positive button dismisses the dialog.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)

        tap(paywall.window.decorView.textView("Not now"))
        assertTrue(paywall.isFinishing)
        assertFalse(SubscriptionInteractor(paywall).isASubscriber())
    }

    /** An acknowledged purchase (the billing library's callback, made by the test) shows the success screen and subscribes. */
    @Test
    fun anAcknowledgedPurchaseShowsTheSuccessScreen() {
        // The paywall is set as the listener so that the callback reaches it and it can show the
        // success screen.
        val interactor = SubscriptionInteractor(paywall).also { it.subscriptionListener = paywall }
        interactor.onAcknowledgePurchaseResponse(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        idle()
        assertTrue(texts().contains("Thank you for subscribing!"))
        // A new interactor sees the subscription too, so the state outlives the instance that set
        // it.
        assertTrue(SubscriptionInteractor(paywall).isASubscriber())
        tap(paywall.window.decorView.textView("Done"))
        assertTrue(paywall.isFinishing)
    }

    private fun texts() = Host.visibleTexts(paywall.window.decorView)
}
