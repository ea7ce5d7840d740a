/*
 * Callbacks that a syllabus list uses to report row taps, and the end of a break countdown, to its
 * host.
 */
package com.zenvedor.app.ui.learn.courses

import com.zenvedor.app.models.learnmodels.CurrentLessonViewModel
import com.zenvedor.app.models.learnmodels.LessonViewModel

interface CourseSyllabusListener {
    fun selectedLesson(lesson: LessonViewModel)
    fun selectedCurrentLesson(lesson: CurrentLessonViewModel)
    fun selectedSeeAllCourses()
    fun tappedOnTortureBreak()
    fun tortureBreakEnded()
}
