package com.zenvedor.app.workers

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Issue 10's purchase check rules that the UI tests can't reach. This package is instrumented so that
 * its System.currentTimeMillis() follows Robolectric's clock, which the test advances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.zenvedor.app.workers"])
class SubscriptionInteractorTest {
    /**
     * Built on first use, inside the running test.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun aSubscriptionLapsesThreeDaysAfterTheLastSuccessfulCheck() {
        SubscriptionInteractor(activity).finishedSubscribing()
        // At exactly three days the user is still a subscriber. One second later the subscription
        // lapses.
        ShadowSystemClock.advanceBy(Duration.ofDays(3))
        assertTrue(SubscriptionInteractor(activity).isASubscriber())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertFalse(SubscriptionInteractor(activity).isASubscriber())
    }
}
