/*
 * Checks the syllabus of the current course: how each row is marked from the saved position, which
 * screen a tap opens, and how a challenge break shows on the current challenge. startAt saves the
 * course and position, plus any extra state, before the app opens. A row's state is read from the
 * drawable resource that its status icon background was created from. The break test moves time
 * only by idling the main looper, in steps of seconds and hours, and it returns to Learn by taking
 * the activity through pause, stop and restart.
 */
package com.zenvedor.app.ui.learn

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.CoursePosition
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.ui.learn.LearnTab.launch
import com.zenvedor.app.ui.learn.LearnTab.row
import com.zenvedor.app.ui.learn.LearnTab.rows
import com.zenvedor.app.ui.learn.LearnTab.started
import com.zenvedor.app.ui.learn.LearnTab.tap
import com.zenvedor.app.ui.learn.LearnTab.texts
import com.zenvedor.app.ui.learn.challenge.ChallengeActivity
import com.zenvedor.app.ui.learn.lesson.LessonActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.ChallengeInteractor
import com.zenvedor.app.workers.CourseInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 6: the syllabus of the current course (Wine Fundamentals: two units of a lesson and a challenge). */
@RunWith(RobolectricTestRunner::class)
class CourseSyllabusTest {

    /**
     * The extra setup runs after the course and position are saved, so it can act on that course,
     * as failedChallenge does.
     */
    private fun startAt(lessonIndex: Int, unitIndex: Int, also: (Activity) -> Unit = {}) = launch {
        CourseInteractor(it).startedCourse("wineFundamentals-0")
        CourseInteractor(it).savePositionInCourse(CoursePosition(lessonIndex, unitIndex))
        also(it)
    }

    /** done, current or upcoming, as the row's status icon shows it. */
    private fun state(main: Activity, title: String) =
        when (shadowOf(row(main, title).findViewById<View>(R.id.statusIconView).background).createdFromResId) {
            R.drawable.greencheck -> "done"
            R.drawable.empty_green_check -> "current"
            R.drawable.empty_checkbox_grey -> "upcoming"
            else -> "?"
        }

    @Test
    fun itemsAreMarkedFromTheSavedPositionAndOpenTheirScreens() {
        // Position (0, 1) is the first item of the second unit, so all of the first unit is done
        // and Structure is current.
        val main = startAt(lessonIndex = 0, unitIndex = 1).get()

        // Each row is compared as a set, so the order of texts within a row does not matter; only
        // the current lesson shows START.
        assertEquals(
            listOf(setOf("Wine Fundamentals"), setOf("1", "Wine Styles"), setOf("LESSON", "What Is Wine?"),
                setOf("CHALLENGE", "Wine Styles Challenge"), setOf("2", "Talking About Wine"),
                setOf("LESSON", "Structure", "START"), setOf("CHALLENGE", "Structure Challenge"), setOf("SEE ALL COURSES")),
            rows(main).map { it.toSet() })
        assertEquals(
            listOf("done", "done", "current", "upcoming"),
            listOf("What Is Wine?", "Wine Styles Challenge", "Structure", "Structure Challenge").map { state(main, it) })

        // The current lesson opens LessonActivity with the course and its position.
        tap(main, "Structure")
        val current = started(main)
        assertEquals(LessonActivity::class.java.name, current.component!!.className)
        // The course history sent with the intent carries the course id and unit index 1, matching
        // the saved position.
        val history = current.getSerializableExtra("courseHistory") as CourseHistory
        assertEquals("wineFundamentals-0" to 1, history.course.courseId to history.positionInCourse.unitIndex)
        // Building LessonActivity from the same intent checks that it opens on Structure.
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, current).setup().get()
        LearnTab.settle()
        assertTrue("Structure" in texts(lesson))

        // Done items replay without a course history (no progress is made); upcoming ones do nothing.
        tap(main, "What Is Wine?")
        started(main).let {
            assertEquals("What Is Wine?", (it.getSerializableExtra("lesson") as Lesson).title)
            assertNull(it.getSerializableExtra("courseHistory"))
        }
        tap(main, "Wine Styles Challenge")
        started(main).let {
            assertEquals(ChallengeActivity::class.java.name, it.component!!.className)
            assertEquals("Wine Styles Challenge", (it.getSerializableExtra("challenge") as Challenge).title)
            assertNull(it.getSerializableExtra("courseHistory"))
        }
        tap(main, "Structure Challenge")
        // An upcoming item starts no activity at all.
        assertNull(shadowOf(main).nextStartedActivity)

        // SEE ALL COURSES shows the library; its close button goes back to the syllabus.
        tap(main, "SEE ALL COURSES")
        assertTrue("BASICS" in texts(main))
        // Opened from the syllabus, the library shows its close button at full alpha.
        assertEquals(1f, main.findViewById<View>(R.id.browseCoursesXButton).alpha)
        LearnTab.press(main.window.decorView, "Close")
        assertEquals(listOf("Wine Fundamentals"), rows(main).first())
    }

    @Test
    @Config(instrumentedPackages = ["com.zenvedor.app.workers"]) // the break's wall clock follows the looper's
    fun duringAChallengeBreakTheCurrentChallengeCountsDownAndSkipOpensThePaywall() {
        // Position (1, 0) makes the first unit's challenge current, and failedChallenge then
        // starts a break on it.
        val app = startAt(lessonIndex = 1, unitIndex = 0) { ChallengeInteractor(it).failedChallenge() }
        val main = app.get()

        val item = row(main, "Wine Styles Challenge")
        assertTrue("Skip the wait" in Host.visibleTexts(item))
        val timer = item.findViewById<TextView>(R.id.tortureTimerTextView)
        // Parses "Hh Mm Ss" into seconds: "2h 59m 55s" gives 2·3600 + 59·60 + 55 = 10795; any
        // other format throws at the !!.
        val seconds = { Regex("(\\d+)h (\\d+)m (\\d+)s").matchEntire(timer.text)!!.destructured.toList().map { it.toInt() }
            .let { (h, m, s) -> h * 3600 + m * 60 + s } }
        val first = seconds()
        // 10800 seconds is three hours; the range leaves ten seconds for time that passes during
        // launch.
        assertTrue("${timer.text}", first in 10790..10800)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five seconds of looper idling must take exactly five off the display.
        assertEquals(first - 5, seconds())

        LearnTab.press(item, "Skip the wait")
        assertEquals(BasicPaywallActivity::class.java.name, started(main).component!!.className)

        // Back from the paywall, Learn shows a new syllabus whose countdown goes on; the old one's end is harmless.
        app.pause().stop().restart().resume()
        LearnTab.settle()
        // Three hours less twenty seconds leaves under a minute, which is shown in seconds only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3).minusSeconds(20))
        val left = row(main, "Wine Styles Challenge").findViewById<TextView>(R.id.tortureTimerTextView).text
        assertTrue("$left", left.matches(Regex("\\d+s")))
        // Sixty more seconds end the break.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val ended = Host.visibleTexts(row(main, "Wine Styles Challenge")) // rebuilt as a plain current challenge
        assertTrue("$ended", "START" in ended)
        ChallengeInteractor(main).failedChallenge() // a new break, shown on the next return to Learn
        app.pause().stop().restart().resume()
        LearnTab.settle()

        // Switched to a course whose current item is a lesson, the break leaves that lesson current and openable.
        tap(main, "SEE ALL COURSES")
        // Choosing Red Wine and confirming the switch makes a lesson current while the new break
        // still stands.
        tap(main, "Red Wine")
        LearnTab.press(main.window.decorView, "Continue")
        LearnTab.press(ShadowDialog.getLatestDialog().window!!.decorView, "Yes")
        // The break does not affect a current lesson: it is marked current, shows no skip button
        // and opens LessonActivity.
        assertEquals("current", state(main, "Where Red Wine Gets Its Colour"))
        assertTrue("Skip the wait" !in texts(main))
        tap(main, "Where Red Wine Gets Its Colour")
        assertEquals(LessonActivity::class.java.name, started(main).component!!.className)
    }
}
