/*
 * Checks the break that ChallengeInteractor sets after a failed challenge. Each test builds the
 * interactor on a bare Activity, fails a challenge and reads the break state as the looper's clock
 * is moved forward with idleFor. A subscriber, set through SubscriptionInteractor on the same
 * activity, gets no break.
 */
package com.zenvedor.app.workers

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The break after a failed challenge (job 8's rules): who gets it, how long it lasts, that it ends. */
@RunWith(RobolectricTestRunner::class)
// Instrumented, the workers' System.currentTimeMillis follows Robolectric's clock, which the test moves.
@Config(instrumentedPackages = ["com.zenvedor.app.workers"])
class ChallengeInteractorTest {
    /**
     * Each call builds a new activity and an interactor on it. The interactor exposes that
     * activity, which the subscriber test reuses.
     */
    private fun breaks() = ChallengeInteractor(Robolectric.buildActivity(Activity::class.java).setup().get())

    private fun wait(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun aFailGivesANonSubscriberAThreeHourBreakThatEnds() {
        val breaks = breaks()
        assertFalse(breaks.isOnTortureBreak())
        breaks.failedChallenge()
        assertTrue(breaks.isOnTortureBreak())
        // Right after the fail no time has passed, so the full 3 × 3600 = 10800 s is left.
        assertEquals(3 * 3600, breaks.secondsLeftOnTortureBreak())
        // At 10799 s one second is left and the break still holds. At 10800 s it reports null and
        // off, so the break ends exactly at three hours.
        wait(Duration.ofHours(3).minusSeconds(1))
        assertEquals(1, breaks.secondsLeftOnTortureBreak())
        assertTrue(breaks.isOnTortureBreak())
        wait(Duration.ofSeconds(1))
        assertNull(breaks.secondsLeftOnTortureBreak())
        assertFalse(breaks.isOnTortureBreak())
    }

    @Test
    fun aSubscriberGetsNoBreak() {
        val breaks = breaks()
        // Subscribing first, through the same activity, is what spares the user the break.
        SubscriptionInteractor(breaks.activity).finishedSubscribing()
        breaks.failedChallenge()
        assertFalse(breaks.isOnTortureBreak())
        assertNull(breaks.secondsLeftOnTortureBreak())
    }
}
