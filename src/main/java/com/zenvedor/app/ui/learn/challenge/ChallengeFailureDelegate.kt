package com.zenvedor.app.ui.learn.challenge

/**
 * Callback used by LivesChallengeFragment when its lives reach zero.
 */
interface ChallengeFailureDelegate {
    fun failedChallenge()
}
