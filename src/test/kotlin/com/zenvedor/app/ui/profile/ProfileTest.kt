/*
 * Checks the Profile tab's rows after a fresh MainActivity launch. profileTab switches tabs and
 * then clears the intents started so far, so that started() only returns what a row tap launched.
 * Row texts and taps use StudyTest's companion helpers. started() throws with a message when a tap
 * launched nothing.
 */
package com.zenvedor.app.ui.profile

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.MainActivity
import com.zenvedor.app.ui.onboarding.signupsignin.SignInSignUpActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.ui.study.StudyTest.Companion.idle
import com.zenvedor.app.ui.study.StudyTest.Companion.row
import com.zenvedor.app.ui.study.StudyTest.Companion.rowTexts
import com.zenvedor.app.ui.study.StudyTest.Companion.tap
import com.zenvedor.app.workers.SubscriptionInteractor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: the Profile tab's rows, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var main: MainActivity

    @Before
    fun launch() {
        Host.keyStore()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** A new install (signed out, not a subscriber): each row does what it says. */
    @Test
    fun rowsOpenThePaywallSignInAndAnEmailToSupport() {
        val rows = profileTab()
        // The first entry is the list's header row, not a tappable row.
        assertEquals(listOf("Profile", "Become a subscriber", "SIGN IN TO ACCOUNT", "CONTACT US"), rows.rowTexts())

        // Each tap's intent is taken by started() before the next tap, so each check sees only its
        // own row's result.
        tap(rows.row("Become a subscriber"))
        assertEquals(BasicPaywallActivity::class.java.name, started().component?.className)
        tap(rows.row("SIGN IN TO ACCOUNT"))
        assertEquals(SignInSignUpActivity::class.java.name, started().component?.className)
        tap(rows.row("CONTACT US"))
        // Contact us wraps an ACTION_SEND email in a system chooser, so the send intent is the
        // chooser's EXTRA_INTENT.
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertArrayEquals(arrayOf("support@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    /** Issue 10: a subscriber is not offered the subscription. */
    @Test
    fun aSubscriberIsNotAskedToSubscribe() {
        // Subscribing happens before the tab is opened, so the list is built without the subscribe
        // row.
        SubscriptionInteractor(main).finishedSubscribing()
        assertEquals(listOf("Profile", "SIGN IN TO ACCOUNT", "CONTACT US"), profileTab().rowTexts())
    }

    private fun profileTab(): RecyclerView {
        tap(main.findViewById(R.id.navigation_profile))
        // Anything MainActivity started at launch, such as onboarding, is dropped here so it can't
        // be mistaken for a row's result.
        shadowOf(main).clearNextStartedActivities()
        return main.findViewById(R.id.profileRecyclerView)
    }

    private fun started(): Intent = requireNotNull(shadowOf(main).nextStartedActivity) { "nothing was started" }
}
