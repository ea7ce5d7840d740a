/*
 * Callbacks from the answer list back to its hosting fragment.
 */
package com.zenvedor.app.ui.learn.lesson

interface FunQuestionListener {
    fun onAnswerTap(position: Int)
    fun answeredQuestion(answer: String)
}
