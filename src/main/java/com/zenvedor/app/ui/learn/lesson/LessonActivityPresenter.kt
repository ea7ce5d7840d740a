/*
 * Drives a lesson's sequence: it shows an intro built from the lesson's title and summary, then
 * hands out the exercises one at a time through the view delegate. Correct answers become
 * progress-bar steps and sound cues. A wrongly finished exercise is appended to the working list,
 * so it comes round again before the lesson can end. viewDelegate must be set before startLesson,
 * or nothing is shown.
 */
package com.zenvedor.app.ui.learn.lesson

import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.ProgressBarModel

class LessonActivityPresenter(val lesson: Lesson,
                              val courseHistory: CourseHistory?) {
    private var exercises = emptyList<Exercise>()
    /**
     * The index is -1 while the intro is showing, and the first finishedQuestion call moves it to
     * 0.
     */
    private var currentQuestionIndex = -1
    var viewDelegate: LessonViewDelegate? = null

    init {
        exercises = lesson.exercises
    }

    fun startLesson() {
        val info  = Info(lesson.title, lesson.summary)
        viewDelegate?.startLesson(info)
    }

    fun answeredQuestion(correctly: Boolean?) {

        if (correctly == true) {
            // Example with 4 exercises and a correct answer at index 1: done is 25 and the
            // increment is 25, so the bar goes to 50. Values are truncated to Int, and the size
            // grows with each repeat, which shifts the scale.
            val proportionCompleted: Double = (currentQuestionIndex.toDouble() / exercises.size.toDouble())
            val percentageCompleted = 100.0
            val percentageDone = proportionCompleted * percentageCompleted
            val incrementSize = (1.0 / exercises.size.toDouble()) * percentageCompleted
            viewDelegate?.makeProgress(ProgressBarModel(percentageDone.toInt(), incrementSize.toInt()))
            viewDelegate?.playSound("correct")
        } else if (correctly == false) {
            viewDelegate?.playSound("incorrect")
        }
    }

    fun finishedQuestion(correctly: Boolean?) {
        if (correctly == null || correctly == true) {
            moveToNextStep()
        } else {
            // add the question you did wrong to the end
            val currentQuestion = exercises.get(currentQuestionIndex)
            // This builds a new list, so lesson.exercises itself is left untouched.
            exercises += currentQuestion
            moveToNextStep()
        }
    }

    private fun moveToNextStep() {
        currentQuestionIndex += 1
        if (currentQuestionIndex < exercises.size) {
            moveToNextQuestion()
        } else {
            endLesson()
        }
    }

    private fun moveToNextQuestion() {
        viewDelegate?.goToNext(exercises[currentQuestionIndex])
    }

    private fun endLesson() {
        viewDelegate?.finishedLesson(lesson, courseHistory)
    }


}
