/*
 * Walks a new user through onboarding, starting from a fresh MainActivity under Robolectric.
 * launchLearn reads the intents MainActivity started and stops at the first one for
 * OnboardingWelcomeActivity. open builds that activity from the intent. tap clicks the one shown
 * Button with a given label and then settles the main looper. Checks read the visible texts and
 * the class of the next started activity. Within one test, what onboarding records carries over to
 * later launches, so the order of steps matters.
 */
package com.zenvedor.app.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.MainActivity
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.ui.onboarding.signupsignin.SignInSignUpActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.ui.study.practice.StudyQuestionsActivity
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.app.workers.UserDefaultsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 2: the onboarding a signed-out new user gets from the Learn tab. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun learnOpensOnboardingWhoseNotNowReachesSignUpAndIsNotShownAgain() {
        // Null means MainActivity started no onboarding; a non-null value is the onboarding intent
        // itself.
        val started = launchLearn()
        assertEquals(OnboardingWelcomeActivity::class.java.name, started?.component?.className)

        // If the assertion above passed, started is not null here.
        val onboarding = open(started!!)
        assertTrue(texts(onboarding).contains("Thank you for being here early!"))
        tap(onboarding, "Not now")
        assertTrue(texts(onboarding).contains("Build wine confidence with fun bite-sized lessons"))
        tap(onboarding, "Start learning")
        assertTrue(texts(onboarding).contains("Learn about wine"))
        tap(onboarding, "Not now")
        // For a signed-out non-subscriber, the Learn branch's Not now starts sign-up and finishes
        // onboarding.
        assertEquals(SignInSignUpActivity::class.java.name, nextStarted(onboarding))
        assertTrue(onboarding.isFinishing)

        // The walk just finished is remembered, so a second MainActivity launch no longer starts
        // onboarding.
        assertNull(launchLearn())

        // The Learn branch's Subscribe opens the paywall and ends onboarding too.
        val again = open(started)
        tap(again, "Not now")
        tap(again, "Start learning")
        tap(again, "Subscribe")
        assertEquals(BasicPaywallActivity::class.java.name, nextStarted(again))
        assertTrue(again.isFinishing)
    }

    @Test
    fun studyBranchTriesASampleSessionThatEndsOnThePaywall() {
        val onboarding = open(launchLearn()!!)
        tap(onboarding, "Not now")
        tap(onboarding, "Study")
        tap(onboarding, "Subscribe")
        assertEquals(BasicPaywallActivity::class.java.name, nextStarted(onboarding))
        // Unlike the Learn branch, Study's Subscribe leaves onboarding open, so the user can still
        // tap Try a sample.
        assertFalse(onboarding.isFinishing)

        tap(onboarding, "Try a sample")
        assertTrue(texts(onboarding).contains("WSET I * Subscribe to unlock"))
        // In onboarding mode even a locked topic opens.
        card(onboarding, "WSET I * Subscribe to unlock").performClick()
        settle()
        val session = shadowOf(onboarding).nextStartedActivity
        assertEquals(StudyQuestionsActivity::class.java.name, session.component?.className)
        assertTrue(onboarding.isFinishing)
        // Starting the sample session is enough to mark onboarding as seen.
        assertTrue(UserDefaultsTracker(onboarding).getHasSeenOnboardingStatus())

        // Each exercise is cast to MultipleChoiceQuestion, so this lesson must hold only that
        // type. The set pools the right answer texts of all questions.
        val lesson = session.getSerializableExtra("studyQuestions") as Lesson
        val right = lesson.exercises.flatMap { (it as MultipleChoiceQuestion).answers }
            .filter { it.isRight }.map { it.answerText }.toSet()
        // The host's player: the answer sounds play as short clips.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val practice = Robolectric.buildActivity(StudyQuestionsActivity::class.java, session).setup().get()
        settle()
        assertTrue(texts(practice).contains("WSET I"))
        // The first Continue leaves the topic's intro screen and shows the first question.
        tap(practice, "Continue")
        // Once per exercise: click the first row whose answer text is a right one, then tap
        // Continue twice to move to the next question.
        repeat(lesson.exercises.size) {
            val list = practice.findViewById<RecyclerView>(R.id.multipleChoiceRecyclerView)
            rows(list).first { row -> row.findViewById<TextView>(R.id.answerTextView).text in right }
                .findViewById<View>(R.id.answerContainer).performClick()
            settle()
            tap(practice, "Continue")
            tap(practice, "Continue")
        }
        // Answering the last sample question leads to the paywall.
        assertEquals(BasicPaywallActivity::class.java.name, nextStarted(practice))
    }

    @Test
    fun aSubscribersNotNowSkipsSignUpButStillFinishesOnboarding() {
        val onboarding = open(launchLearn()!!)
        // The test makes the billing library's acknowledge callback itself, with an OK result, so
        // the user counts as a subscriber before the walk.
        SubscriptionInteractor(onboarding).onAcknowledgePurchaseResponse(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        )
        tap(onboarding, "Not now")
        tap(onboarding, "Start learning")
        tap(onboarding, "Not now")
        // A subscriber's Not now starts nothing: no sign-up screen.
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertTrue(onboarding.isFinishing)
        assertTrue(UserDefaultsTracker(onboarding).getHasSeenOnboardingStatus())
    }

    /** Launches the app (it opens on Learn) and returns the activity Learn started, if any. */
    private fun launchLearn(): Intent? {
        Host.keyStore()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // MainActivity may start other activities first. The loop drains them until it finds the
        // onboarding intent or runs out (null).
        var started: Intent? = shadowOf(main).nextStartedActivity
        while (started != null && started.component?.className != OnboardingWelcomeActivity::class.java.name) {
            started = shadowOf(main).nextStartedActivity
        }
        return started
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(OnboardingWelcomeActivity::class.java, intent).setup().get().also { settle() }

    /**
     * Three passes let work posted by earlier tasks run too.
     */
    private fun settle() = repeat(3) { ShadowLooper.idleMainLooper() }

    private fun nextStarted(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun texts(activity: Activity) = Host.visibleTexts(activity.window.decorView)

    /**
     * Depth-first, parent before children. A view that isn't shown is skipped with its whole
     * subtree.
     */
    private fun shown(view: View): Sequence<View> = sequence {
        if (!view.isShown) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(shown(view.getChildAt(i)))
    }

    /** Taps the shown button with [text], as the user would. */
    private fun tap(activity: Activity, text: String) {
        // single throws if no shown button has this label or if more than one does.
        shown(activity.window.decorView).filterIsInstance<Button>().single { it.text == text }.performClick()
        settle()
    }

    /** The rows of [list], each scrolled into view when it is reached. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).asSequence()
        .map { list.scrollToPosition(it); settle(); list.findViewHolderForAdapterPosition(it)!!.itemView }

    /** The Study list's topic card showing [text]. */
    private fun card(activity: Activity, text: String): View =
        rows(activity.findViewById(R.id.studyHomeRecyclerView))
            .first { it.findViewById<TextView>(R.id.cardTextView)?.text == text }
            .findViewById(R.id.cardBackgroundImageView)
}
