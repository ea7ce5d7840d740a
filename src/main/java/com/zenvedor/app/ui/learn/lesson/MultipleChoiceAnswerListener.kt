/*
 * Callbacks from MultipleChoiceAdapter for a tapped position and a graded result.
 */
package com.zenvedor.app.ui.learn.lesson

interface MultipleChoiceAnswerListener {
    fun onAnswerClick(position: Int)
    fun answeredQuestion(correctly : Boolean)
}
