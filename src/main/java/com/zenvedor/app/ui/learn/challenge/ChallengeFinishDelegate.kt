package com.zenvedor.app.ui.learn.challenge

/**
 * Callback for when the beaten challenge leaves its course finished.
 */
interface ChallengeFinishDelegate {
    fun beatChallengeToFinishCourse()
}
