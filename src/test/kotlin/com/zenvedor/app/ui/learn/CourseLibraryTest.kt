/*
 * Checks the course library that a non-subscriber sees on the Learn tab, and the overview that a
 * free course opens. The expected library is built from CourseOverviewFetcher's own bundles, each
 * giving one upper-case header row and one row per course title. Locked courses show a dimmed
 * image and start the paywall when tapped; the free Red Wine opens its overview, offering Continue
 * and Dismiss. When another course is already current, Continue shows a confirmation dialog, and
 * the answer decides whether the saved course and position change.
 */
package com.zenvedor.app.ui.learn

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.models.learnmodels.CoursePosition
import com.zenvedor.app.ui.learn.LearnTab.launch
import com.zenvedor.app.ui.learn.LearnTab.row
import com.zenvedor.app.ui.learn.LearnTab.rows
import com.zenvedor.app.ui.learn.LearnTab.started
import com.zenvedor.app.ui.learn.LearnTab.tap
import com.zenvedor.app.ui.learn.LearnTab.texts
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.app.workers.CourseOverviewFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 5: the course library and a course's overview, from the Learn tab of a non-subscriber. */
@RunWith(RobolectricTestRunner::class)
class CourseLibraryTest {

    /**
     * Finds the row through LearnTab.row, which scrolls the list to it, and returns the course
     * image, whose alpha is what marks a locked course.
     */
    private fun image(main: android.app.Activity, title: String) =
        row(main, title).findViewById<ImageView>(R.id.courseImageView)

    @Test
    fun libraryListsCoursesByCategoryAndSendsLockedOnesToThePaywall() {
        val main = launch().get()

        val bundles = CourseOverviewFetcher().getCourseOverviews()
        val expected = bundles.flatMap { bundle ->
            val header = bundle.category.uppercase()
            // Only the BASICS header is plain; every other header gets the suffix, so a category
            // "reds" would give "REDS · SUBSCRIBE FOR ACCESS".
            listOf(listOf(if (header == "BASICS") header else "$header · SUBSCRIBE FOR ACCESS")) +
                bundle.courseOverviews.map { listOf(it.title) }
        }
        assertEquals(expected, rows(main))

        // Basics is open, every other course is dimmed and leads to the paywall instead of its overview.
        assertEquals(1f, image(main, "Red Wine").alpha)
        assertEquals(0.2f, image(main, "Meet Champagne").alpha)
        tap(main, "Meet Champagne")
        // A locked course starts the paywall and leaves the library in place, with no overview
        // title view in the activity.
        assertEquals(BasicPaywallActivity::class.java.name, started(main).component!!.className)
        assertTrue("Courses" in texts(main))
        assertNull(main.findViewById(R.id.courseOverviewTitleTextView))
    }

    @Test
    fun aFreeCourseOpensItsOverviewAndContinueStartsIt() {
        val main = launch().get()
        // Red Wine is free, so tapping it opens its overview instead of the paywall.
        tap(main, "Red Wine")

        val overview = CourseOverviewFetcher().getCourseOverviews()[0].courseOverviews.first { it.courseId == "basicsRedWine-0" }
        // Removes the navigation labels and sorts both lists, so only the overview's own texts are
        // compared and their order does not matter.
        assertEquals(listOf("Red Wine", overview.description, "Continue", "Dismiss").sorted(), texts(main).filter { it !in NAV }.sorted())
        // The header image must have been set as a bitmap.
        assertTrue(main.findViewById<ImageView>(R.id.courseOverviewHeaderImgView).drawable is BitmapDrawable)

        // Dismiss goes back to the library without starting anything.
        LearnTab.press(main.window.decorView, "Dismiss")
        assertTrue("BASICS" in texts(main))
        tap(main, "Red Wine")
        LearnTab.press(main.window.decorView, "Continue")

        // With no current course, Continue starts Red Wine with no dialog, and the list becomes
        // its syllabus with the first lesson ready to start.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("basicsRedWine-0", CourseInteractor(main).getCurrentCourseId())
        assertEquals(listOf("Red Wine"), rows(main).first())
        assertTrue(rows(main).any { "Where Red Wine Gets Its Colour" in it && "START" in it })
    }

    @Test
    fun switchingFromACurrentCourseAsksFirst() {
        val main = launch {
            // Wine Fundamentals is already current at lesson index 1, so choosing another course
            // must ask first.
            CourseInteractor(it).startedCourse("wineFundamentals-0")
            CourseInteractor(it).savePositionInCourse(CoursePosition(1, 0))
        }.get()
        // The syllabus is showing, so the library is reached through its SEE ALL COURSES row.
        tap(main, "SEE ALL COURSES")
        tap(main, "Red Wine")
        LearnTab.press(main.window.decorView, "Continue")

        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Are you sure you want to switch courses?" in Host.visibleTexts(ask.window!!.decorView))
        // The negative answer keeps the saved course and position, and the overview stays open for
        // another try.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        LearnTab.settle()
        val interactor = CourseInteractor(main)
        assertEquals("wineFundamentals-0", interactor.getCurrentCourseId())
        assertEquals(1, interactor.getCurrentCoursePosition()!!.lessonIndex)
        assertTrue("Red Wine" in texts(main) && "Continue" in texts(main))

        // Continue again, and the positive answer this time, switches to Red Wine at lesson index
        // 0 and shows its syllabus.
        LearnTab.press(main.window.decorView, "Continue")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        LearnTab.settle()
        assertEquals("basicsRedWine-0", interactor.getCurrentCourseId())
        assertEquals(0, interactor.getCurrentCoursePosition()!!.lessonIndex)
        assertEquals(listOf("Red Wine"), rows(main).first())
    }

    /**
     * Bottom navigation labels, shown on every Learn screen; they are left out when the overview's
     * texts are compared.
     */
    private companion object { val NAV = setOf("Learn", "Study", "Explore", "Profile") }
}
