/*
 * Drives a study session as a queue of exercises. startStudySession shows an intro Info, and each
 * finishedQuestion call moves an index forward and asks the view delegate for the next exercise or
 * for the end. A question finished incorrectly is appended to the end of the queue, so the session
 * ends only once the last copy of each exercise is finished correctly or with no result.
 * answeredQuestion gives feedback only and never moves the index.
 */
package com.zenvedor.app.ui.study.practice

import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.ProgressBarModel
import com.zenvedor.app.ui.learn.lesson.LessonViewDelegate

class StudyQuestionsActivityPresenter(val studyQuestions: Lesson) {

    var viewDelegate: LessonViewDelegate? = null
    private var exercises: List<Exercise> = emptyList()
    /**
     * Starts at -1 because the intro Info is not in the list; the first finishedQuestion call
     * moves it to 0.
     */
    private var currentQuestionIndex: Int = -1

    init {
        exercises = studyQuestions.exercises
    }

    fun startStudySession() {
        // This should happen when the screen starts
        val info: Info = Info(studyQuestions.title, studyQuestions.summary)
        viewDelegate?.startLesson(info)
    }

    fun answeredQuestion(correctly: Boolean?) {
        if (correctly == true) {
            // With 3 exercises at index 2, percentDone 66.6 truncates to 66 and incrementSize 33.3
            // to 33, so the bar goes to 99.
            val percentDone: Double = currentQuestionIndex.toDouble() / exercises.size * 100
            val incrementSize: Double = 1.0 / exercises.size * 100
            viewDelegate?.makeProgress(ProgressBarModel(percentDone.toInt(), incrementSize.toInt()))
            viewDelegate?.playSound("correct")
        } else if (correctly == false) {
            viewDelegate?.playSound("incorrect")
        }
    }

    fun finishedQuestion(correctly: Boolean?) {
        if (correctly == null || correctly == true) {
            moveToNextStep()
        } else {
            // Add the exercise on to the end
            val incorrectExercise = exercises[currentQuestionIndex]
            // += builds a new list with the exercise added, so the size used for progress grows as
            // well.
            exercises += incorrectExercise
            moveToNextStep()
        }
    }

    private fun moveToNextStep() {
        currentQuestionIndex++
        if (currentQuestionIndex < exercises.size) {
            moveToNextQuestion()
        } else {
            endStudySession()
        }
    }

    private fun moveToNextQuestion() {
        viewDelegate?.goToNext(exercises[currentQuestionIndex])
    }

    private fun endStudySession() {
        viewDelegate?.finishedLesson(studyQuestions, null)
    }

}
