/*
 * Screen-side callbacks driven by ChallengeActivityPresenter: startChallenge with the intro,
 * goToNext for each remaining exercise, finishedChallenge once none remain, and startTimer on the
 * first finished question.
 */
package com.zenvedor.app.ui.learn.challenge

import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.ProgressBarModel

interface ChallengeViewDelegate {
    fun startChallenge(info : Info, timeLimit : Int?)
    fun goToNext(exercise : Exercise, progressModel: ProgressBarModel)
    fun finishedChallenge(challenge: Challenge, courseHistory: CourseHistory?)
    fun startTimer()
}
