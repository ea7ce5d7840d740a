/*
 * Plays the free course's two challenges in ChallengeActivity, the first limited by three lives
 * and the second by a clock, and checks passing, failing, quitting and rotating. open starts the
 * course at the challenge of a given unit and opens the activity with that challenge and its
 * history, so the saved position can be checked after each outcome. Take.answer returns a label
 * for each screen it answers, of the form "kind: text", which lets a test check the order of
 * screens. Failing or quitting during an exercise starts a break, read through
 * ChallengeInteractor, while passing moves the saved position to the next unit.
 */
package com.zenvedor.app.ui.learn.challenge

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.ui.learn.lesson.Take
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.ChallengeInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Takes the free course's challenges as the syllabus opens them (job 8). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen, as in LessonTest
class ChallengeTest {
    /** Opens the challenge that ends unit [unit] (unit 0: lives, unit 1: timer) as the current item. */
    private fun open(unit: Int): Pair<ChallengeActivity, Challenge> {
        // Lesson index 1 is the challenge within its unit, matching lessons[1] on the next line.
        val history = Take.startCourse(lessonIndex = 1, unitIndex = unit)
        val challenge = history.course.units[unit].lessons[1] as Challenge
        val activity = Take.open<ChallengeActivity>("challenge", challenge, history)
        // The intro must show the challenge's title and summary before any exercise.
        assertTrue(Take.texts(activity).containsAll(listOf(challenge.title, challenge.summary)))
        return activity to challenge
    }

    /**
     * Counts the hearts still shown, which start at three and drop by one for each life lost.
     */
    private fun hearts(activity: ChallengeActivity) =
        listOf(R.id.heartIconView1, R.id.heartIconView2, R.id.heartIconView3).count { activity.findViewById<View>(it).isShown }

    private fun onBreak(activity: ChallengeActivity) = ChallengeInteractor(activity).isOnTortureBreak()

    /** The fail screen shows [message]; for a non-subscriber its button opens the paywall and a break has begun. */
    private fun failed(activity: ChallengeActivity, message: String) {
        assertEquals(message, activity.findViewById<TextView>(R.id.failedChallengeMessageTextView).text)
        // The break must have begun already, before the fail screen's button is pressed.
        assertTrue(onBreak(activity))
        // The button's label is checked before it is clicked.
        Take.click(activity.findViewById<Button>(R.id.failedChallengeMainButton).also { assertEquals("Get unlimited retries", it.text) })
        assertEquals(BasicPaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun passTheLivesChallenge() {
        val (activity, challenge) = open(unit = 0)
        assertEquals(3, hearts(activity))
        // The intro, then every exercise from the first, which is answered wrong and so comes again last.
        val shown = (0..challenge.exercises.size + 1).map { Take.answer(activity, right = it != 1) }
        val asked = challenge.exercises.map { (it as? MultipleChoiceQuestion)?.questionStem }
        assertEquals("info: ${challenge.title}", shown[0])
        assertEquals(listOf("multipleChoice", "multipleChoice", "tapPairs", "describePhoto", "multipleChoice"),
            shown.drop(1).map { it.substringBefore(":") })
        assertEquals("multipleChoice: ${asked[0]}", shown[1])
        // The wrongly answered first question comes back as the last screen.
        assertEquals(shown[1], shown.last())
        assertEquals("multipleChoice: ${asked[1]}", shown[2])

        assertTrue(Take.texts(activity).contains("You beat the challenge."))
        // A touch on the pass screen where the last exercise's Continue lies beneath is the pass screen's own.
        Host.touch(activity.findViewById(R.id.multipleChoiceContinueButton))
        Take.settle()
        // Passing unit 0 saves position (0, 1), the first item of the next unit, and starts no
        // break.
        Take.position(activity, lessonIndex = 0, unitIndex = 1)
        assertFalse(onBreak(activity))
        // Leaving the pass screen finishes the activity.
        Take.next(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun runOutOfLives() {
        val (activity, _) = open(unit = 0)
        // Two wrong answers take two hearts, and the third wrong pick, made with one heart left,
        // fails the challenge.
        Take.answer(activity)
        Take.answer(activity, right = false)
        assertEquals(2, hearts(activity))
        Take.answer(activity, right = false)
        assertEquals(1, hearts(activity))
        Take.answer(activity)
        Take.pick(activity, right = false)
        failed(activity, "You ran out of lives!")
        // After a failure, the saved position stays on the challenge, (1, 0).
        Take.position(activity, lessonIndex = 1, unitIndex = 0)
    }

    @Test
    fun runOutOfTime() {
        val (activity, _) = open(unit = 1)
        val clock = activity.findViewById<TextView>(R.id.challengeTimerTextView)
        // The clock starts at 01:30; the string comparison below works because both sides are
        // zero-padded mm:ss.
        assertEquals("01:30", clock.text)
        Take.answer(activity)
        Take.answer(activity)
        assertTrue(clock.text.toString() < "01:30")
        // Ninety seconds of idling run the clock out to 00:00, and the fail screen follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertEquals("00:00", clock.text)
        failed(activity, "You ran out of time!")
    }

    @Test
    fun passTheTimerChallengeStopsItsClock() {
        val (activity, challenge) = open(unit = 1)
        // The intro and every exercise, all answered right, so nothing repeats.
        val shown = (0..challenge.exercises.size).map { Take.answer(activity) }
        assertEquals(listOf("info", "multipleChoice", "multipleChoice", "tapPairs", "describePhoto"), shown.map { it.substringBefore(":") })
        assertTrue(Take.texts(activity).contains("You beat the challenge."))
        // Idling past the 90-second limit after a pass must bring no fail screen and no break.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertFalse(activity.supportFragmentManager.fragments.any { it is FailChallengeFragment })
        assertFalse(onBreak(activity))
    }

    @Test
    fun aRotationOnThePassScreenSavesNoSecondProgress() {
        val (activity, challenge) = open(unit = 0)
        repeat(challenge.exercises.size + 1) { Take.answer(activity) }
        // Recreating the activity on the pass screen leaves the position at (0, 1), with no second
        // advance.
        Take.position(activity, lessonIndex = 0, unitIndex = 1)
        Take.position(Take.rotate(), lessonIndex = 0, unitIndex = 1)
    }

    @Test
    fun leavingTheTimerChallengeStopsItsClock() {
        val (activity, _) = open(unit = 1)
        Take.answer(activity)
        // Going back and destroying the activity before the limit means the later idling must
        // start no break.
        activity.onBackPressed()
        Take.opened.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertFalse(onBreak(activity))
    }

    @Test
    fun quit() {
        // On the intro the X closes at once, and costs nothing.
        val (early, _) = open(unit = 0)
        // On the intro, the X finishes the activity with no dialog and starts no break.
        Take.click(early.findViewById(R.id.challengeXButton))
        assertTrue(early.isFinishing)
        assertFalse(onBreak(early))

        // During an exercise it asks first; quitting then starts the break.
        val (activity, _) = open(unit = 0)
        Take.answer(activity)
        fun quitting(answer: Int) {
            Take.click(activity.findViewById(R.id.challengeXButton))
            Take.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(answer))
        }
        // Cancelling the dialog keeps the challenge running with no break; confirming finishes it
        // and starts one.
        quitting(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.isFinishing || onBreak(activity))
        quitting(DialogInterface.BUTTON_POSITIVE)
        assertTrue(activity.isFinishing)
        assertTrue(onBreak(activity))
    }
}
