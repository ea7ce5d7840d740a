/*
 * Checks CourseInteractor's course state on a bare Activity: the position in the current course,
 * how progress moves it, the list of finished courses, and the catalogue from
 * CourseOverviewFetcher and CourseFetcher. Each test gets a fresh activity and interactor, so no
 * state from one test reaches another. Calls within a test build on each other, for example
 * startedCourse before makeProgressOnCurrentCourse.
 */
package com.zenvedor.app.workers

import android.app.Activity
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CoursePosition
import com.zenvedor.app.models.learnmodels.Lesson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The course rules that the learn jobs rest on: position, progress, finished courses and the catalogue. */
@RunWith(RobolectricTestRunner::class)
class CourseInteractorTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val courses = CourseInteractor(activity)

    /** (unit, lesson) of the current course. */
    private fun position() = courses.getCurrentCourseHistory()!!.positionInCourse.let { it.unitIndex to it.lessonIndex }

    @Test
    fun progressGoesToTheNextLessonThenTheNextUnitThenFinishesTheCourse() {
        courses.startedCourse("wineFundamentals-0") // two units of a lesson and a challenge
        val walk = mutableListOf(position())
        // Three steps give four positions, the start included.
        repeat(3) { courses.makeProgressOnCurrentCourse(); walk += position() }
        // (0,0) to (0,1) moves within the unit; (0,1) to (1,0) moves to the next unit; (1,0) to
        // (1,1) moves within it.
        assertEquals(listOf(0 to 0, 0 to 1, 1 to 0, 1 to 1), walk)

        courses.makeProgressOnCurrentCourse() // past the last item of the last unit
        // Finishing clears the current history and records the course as finished, while other
        // courses stay unfinished.
        assertNull(courses.getCurrentCourseHistory())
        assertTrue(courses.hasFinished("wineFundamentals-0"))
        assertFalse(courses.hasFinished("basicsRedWine-0"))
    }

    @Test
    fun startingACourseStartsItFromTheBeginning() {
        courses.startedCourse("wineFundamentals-0")
        // The first course is moved to (1,1). Starting another course must still begin that course
        // at (0,0).
        courses.savePositionInCourse(CoursePosition(1, 1))
        courses.startedCourse("basicsRedWine-0")
        assertEquals("basicsRedWine-0", courses.getCurrentCourseHistory()!!.course.courseId)
        assertEquals(0 to 0, position())

        courses.startedCourse("noSuchCourse") // an id without a course gives no history, so the library shows
        assertNull(courses.getCurrentCourseHistory())
    }

    @Test
    fun finishedCoursesAreKeptOnceEachAcrossCourses() {
        val fetcher = CourseFetcher(activity)
        val fundamentals = fetcher.fetchCourseWith("wineFundamentals-0")!!
        // Finishing the same course twice records it once.
        courses.finishCurrentCourse(fundamentals)
        courses.finishCurrentCourse(fundamentals)
        courses.finishCurrentCourse(fetcher.fetchCourseWith("basicsRedWine-0")!!)
        // The stored value lists ids in finishing order, each followed by a comma.
        assertEquals("wineFundamentals-0,basicsRedWine-0,", courses.getFinishedCourses())
        assertTrue(courses.hasFinished(fundamentals))
        assertFalse(courses.hasFinished("basicsWhiteWine-0"))
        assertFalse(courses.hasFinished("RedWine-0")) // a part of a finished id is no finished course
    }

    @Test
    fun everyCourseInTheLibraryLoadsUnderItsCategory() {
        // The seven categories, in the order the library shows them.
        val bundles = CourseOverviewFetcher().getCourseOverviews()
        assertEquals(listOf("Basics", "French Wine Regions", "Spanish Regions", "Italian Regions", "Wine Skills",
            "Countries", "Winemaking & Viticulture"), bundles.map { it.category })
        val fetcher = CourseFetcher(activity)
        for (bundle in bundles) for (overview in bundle.courseOverviews) {
            // Each overview's id, title and category must match the course that CourseFetcher
            // loads for that id.
            assertEquals(bundle.category, overview.category)
            val course = fetcher.fetchCourseWith(overview.courseId)!!
            assertEquals(listOf(overview.courseId, overview.title, overview.category), listOf(course.courseId, course.title, course.category))
            for (item in course.units.flatMap { it.lessons }) {
                // Each item's type string must match its class: "lesson" for a Lesson, "challenge"
                // for a Challenge.
                assertEquals(item.type, if (item is Lesson) "lesson" else if (item is Challenge) "challenge" else "?")
            }
        }
        // 22 courses in all categories together; an unknown id loads no course.
        assertEquals(22, bundles.sumOf { it.courseOverviews.size })
        assertNull(fetcher.fetchCourseWith("noSuchCourse"))
    }
}
