/*
 * Keeps a learner's place in courses in a private SharedPreferences file: the id of the current
 * course, a unit index and a lesson index within it, and a comma-terminated list of finished
 * course ids. startedCourse writes the id and a (0,0) position. makeProgressOnCurrentCourse reads
 * both, resolves the course through CourseFetcher and moves the position forward one lesson, then
 * one unit. At the end of the course it calls finishCurrentCourse, which records the id and clears
 * the current course. getCurrentCourseHistory pairs the resolved course with its position, writing
 * a starting position if none is stored, and every method reads the preferences afresh.
 */
package com.zenvedor.app.workers

import android.app.Activity
import android.content.Context
import android.util.Log

import com.zenvedor.app.models.learnmodels.Course
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.CoursePosition

class CourseInteractor(val activity: Activity) {

    private val coursePreferencesName = "course_info"
    private val currentCourseKey = "current_course_key"
    private val finishedCoursesKey = "finished_courses_key"
    //Keys for storing the position in the course
    private val currentUnitKey = "current_unit_key"
    private val currentLessonKey = "current_lesson_key"
    /**
     * Default passed to getInt, so a missing key reads as 1000; an index actually stored as 1000
     * also reads back as no position.
     */
    private val noneFound = 1000

    fun getCurrentCourse(): Course? {
        val currentCourseId: String? = getCurrentCourseId()
        Log.d("CourseInteractor", "Current course id is $currentCourseId")
        currentCourseId?.let {
            // Only runs when an id is stored; the course is looked up by that id on each call and
            // nothing is cached here.
            val currentCourse = CourseFetcher(activity.applicationContext).fetchCourseWith(id = it)
            Log.d("CourseInteractor", "Current course is $currentCourse")
            return currentCourse
        }
        Log.d("CourseInteractor", "Current course was null")
        return null
    }

    fun getCurrentCourseHistory(): CourseHistory? {
        var currentCoursePosition = getCurrentCoursePosition()
        val currentCourse = getCurrentCourse()
        // A course with no stored position is treated as just started: (0,0) is saved so that
        // later calls read it back.
        if (currentCourse != null && currentCoursePosition == null) {
            Log.d("CourseInteractor", "Position was null")
            currentCoursePosition = CoursePosition(0, 0)
            savePositionInCourse(coursePosition = currentCoursePosition)
        }
        if (currentCoursePosition != null && currentCourse != null) {
            return CourseHistory(course = currentCourse, positionInCourse = currentCoursePosition)
        }
        return null
    }

    fun makeProgressOnCurrentCourse() {
        Log.d("CourseInteractor", "Making progress on current course")
        val currentCourse = getCurrentCourse()
        currentCourse?.let {
            getCurrentCoursePosition()?.let { currentPosition ->
                Log.d("Current course", "$currentCourse Position: $currentPosition")
                // Example: unit 0 has 3 lessons and the position is lesson 2, so the next lesson 3
                // is not below 3; with 2 units the position becomes lesson 0 of unit 1, and at the
                // last lesson of unit 1 the course is finished instead.
                val nextLessonIndex = currentPosition.lessonIndex + 1
                // Picks the unit whose lessons are counted. A unit index past the end of units
                // throws here.
                val currentUnit = currentCourse.units[currentPosition.unitIndex]
                val nextUnitIndex = currentPosition.unitIndex + 1
                if (nextLessonIndex < currentUnit.lessons.size) {
                    Log.d("CourseInteractor", "Starting next lesson")
                    // Every call here passes the lesson index first and the unit index second.
                    savePositionInCourse(CoursePosition(nextLessonIndex, currentPosition.unitIndex))
                } else {
                    if (nextUnitIndex < currentCourse.units.size) {
                        Log.d("Starting next unit", "Starting unit $nextUnitIndex")
                        savePositionInCourse(CoursePosition(0, nextUnitIndex))
                    } else {
                        // The stored unit and lesson indexes are left in place; only startedCourse
                        // resets them.
                        finishCurrentCourse(currentCourse)
                        Log.d("CourseInteractor", "Finishing course")
                    }
                }
            }
        }

        Log.d("CourseInteractor", "Did not make progress on course - current course nil")

    }

    fun finishCurrentCourse(course: Course) {
        var newFinishedCoursesValue: String?
        newFinishedCoursesValue = "${course.courseId},"
        val sharedPreferences = activity.getSharedPreferences(coursePreferencesName, Context.MODE_PRIVATE)
        val finishedCourses = getFinishedCourses()
        if (finishedCourses != null) {
            //Check to make sure we don't already have this course in the finished courses list
            if (!finishedCourses.split(",").contains(course.courseId)) {
                newFinishedCoursesValue = finishedCourses + course.courseId + ","
            } else {
                newFinishedCoursesValue = finishedCourses
            }
        }
        val editor = sharedPreferences.edit()
        editor?.putString(finishedCoursesKey, newFinishedCoursesValue)
        // Writing null removes the current course key, so getCurrentCourseId then returns null and
        // progress stops until startedCourse runs again.
        editor?.putString(currentCourseKey, null)
        editor?.apply()
    }

    /**
     * Looks the id up among the comma-joined ids, like the other overload. False when nothing has
     * been finished yet.
     */
    fun hasFinished(course: Course): Boolean {
        val finishedCourses = getFinishedCourses()
        Log.d("CourseInteractor", "Finished courses are $finishedCourses")
        finishedCourses?.let {
            return finishedCourses.split(",").contains(course.courseId)
        }
        return false
    }

    fun hasFinished(courseId: String): Boolean {
        val finishedCourses = getFinishedCourses()
        Log.d("CourseInteractor", "Finished courses are $finishedCourses")
        finishedCourses?.let {
            return finishedCourses.split(",").contains(courseId)
        }
        return false
    }

    fun getFinishedCourses(): String? {
        val sharedPreferences = activity.getSharedPreferences(coursePreferencesName, Context.MODE_PRIVATE)
        return sharedPreferences.getString(finishedCoursesKey, null)
    }

    fun startedCourse(courseId: String) {
        val sharedPreferences = activity.getSharedPreferences(coursePreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val coursePosition = CoursePosition(0, 0)
        // The position goes through its own editor and apply before the course id is written;
        // apply updates the in-memory preferences at once, so both values are visible to later
        // reads in this process.
        savePositionInCourse(coursePosition = coursePosition)
        editor?.putString(currentCourseKey, courseId)
        editor?.apply()
    }

    //Stores unit index and lesson index in course
    fun savePositionInCourse(coursePosition: CoursePosition) {
        val sharedPreferences = activity.getSharedPreferences(coursePreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Both indexes go in one edit so they are applied together.
        editor?.putInt(currentUnitKey, coursePosition.unitIndex)
        editor?.putInt(currentLessonKey, coursePosition.lessonIndex)
        editor?.apply()
    }


    //Returns course position containing unit index and lesson index
    //Returns null if no position was stored
    fun getCurrentCoursePosition(): CoursePosition? {
        val sharedPreferences = activity.getSharedPreferences(coursePreferencesName, Context.MODE_PRIVATE)
        val unitIndex = sharedPreferences.getInt(currentUnitKey, noneFound)
        Log.d("CourseInteractor", "Unit index $unitIndex")
        val lessonIndex = sharedPreferences.getInt(currentLessonKey, noneFound)
        Log.d("CourseInteractor", "Lesson index $lessonIndex")
        //If either index matches noneFound nothing was stored
        if (unitIndex == noneFound || lessonIndex == noneFound) {
            return null
        }
        return CoursePosition(lessonIndex, unitIndex)
    }

    fun getCurrentCourseId(): String? {
        val sharedPreferences = activity.getSharedPreferences(coursePreferencesName, Context.MODE_PRIVATE)
        return sharedPreferences.getString(currentCourseKey, null)
    }

}
