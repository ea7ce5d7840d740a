package com.zenvedor.app.ui.learn

import com.zenvedor.app.models.learnmodels.CourseOverviewModel

interface CourseSwitcherDelegate {

    // Called when we select a course in the course overview fragment
    fun startNewCourse(courseId: String)

    // Called when we want to show the course library
    fun browseCourses()

    // Called when we finish browsing courses
    fun finishedBrowsingCourses()

    /**
     * Shows one course's overview; the implementer is expected to swap in an overview screen for
     * it.
     */
    fun inspect(courseOverview: CourseOverviewModel)

    /**
     * Called when the overview is left without starting the course.
     */
    fun finishInspectingCourse()
}
