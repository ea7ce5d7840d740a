/*
 * Exercise tagged "multipleChoice", with a stem, an optional image and answer options whose
 * isRight flags mark the correct ones.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class MultipleChoiceQuestion (val questionStem: String, val imageName: String?, val answers: ArrayList<MultipleChoiceAnswer>): Exercise("multipleChoice"), Serializable
