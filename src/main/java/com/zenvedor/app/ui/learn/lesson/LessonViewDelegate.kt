/*
 * Callbacks a lesson screen sends to its host: lesson start info, progress updates, moving to the
 * next exercise, finishing with optional course history, and playing a sound by name.
 */
package com.zenvedor.app.ui.learn.lesson

import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.ProgressBarModel

interface LessonViewDelegate {

    fun startLesson(lessonInfo : Info)
    fun makeProgress(progressModel : ProgressBarModel)
    fun goToNext(exercise : Exercise)
    fun finishedLesson(lesson: Lesson,  courseHistory : CourseHistory?)
    fun playSound(soundName : String)

}
