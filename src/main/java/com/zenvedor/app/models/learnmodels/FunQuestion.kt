/*
 * Multiple-choice exercise tagged "funQuestion", with an extra infoType string beside its answers.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class FunQuestion(val questionStem: String, val infoType: String, val answers: ArrayList<MultipleChoiceAnswer>): Exercise("funQuestion"), Serializable
