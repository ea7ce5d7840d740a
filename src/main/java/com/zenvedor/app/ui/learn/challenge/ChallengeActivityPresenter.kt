/*
 * Steps a challenge through its exercises, reporting each step to the attached
 * ChallengeViewDelegate. startChallenge loads the exercises and passes on the intro; each
 * finishedQuestion call then advances one index, and the first call also starts the timer. Wrongly
 * answered exercises are appended to the list, so the run ends only once the index passes the
 * grown list.
 */
package com.zenvedor.app.ui.learn.challenge

import android.util.Log
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.ProgressBarModel

class ChallengeActivityPresenter(val challenge: Challenge, val courseHistory: CourseHistory?) {

    var challengeDelegate: ChallengeViewDelegate? = null

    var exercises: List<Exercise> = emptyList()
    var currentQuestionIndex = -1 // the intro's Continue moves to index 0

    var hasStarted = false

    fun startChallenge() {
        Log.d("ChallengeActivityPresenter", "Course history is $courseHistory")
        exercises = challenge.exercises

        val info = Info(challenge.title, challenge.summary)

        challengeDelegate?.startChallenge(info, challenge.timeLimit)
    }

    /**
     * A null result does not count as wrong, so nothing is queued again; only false appends the
     * current exercise.
     */
    fun finishedQuestion(correctly: Boolean?) {
        Log.d("ChallengeActivityPresenter", "Finish question called")
        Log.d("ChallengeActivityPresenter", "Has started value: $hasStarted")
        if (!hasStarted) {
            challengeDelegate?.startTimer()
            hasStarted = true
        }

        // A wrongly answered exercise is queued again at the end
        if (correctly == false) {
            val exercise = exercises[currentQuestionIndex]
            exercises = exercises.plus(exercise)
        }

        moveToNextStep()
    }

    private fun moveToNextStep() {
        // Example: 4 exercises at index 1 give a 25% start and a 25% step; after one requeue (5
        // items), index 2 gives 40% and 20%. toInt truncates, so 3 exercises step by 33.
        val index = ++currentQuestionIndex
        if (index < exercises.size) {
            val exercise = exercises[index]
            val initialPercent = (index.toDouble() / exercises.size) * 100
            val incrementAmount = ((1.0 / exercises.size) * 100)

            val progressBarModel = ProgressBarModel(initialPercent.toInt(), incrementAmount.toInt())
            challengeDelegate?.goToNext(exercise, progressBarModel)
        } else {
            challengeDelegate?.finishedChallenge(challenge, courseHistory)
        }
    }

}
