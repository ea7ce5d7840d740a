/*
 * A blind tasting exercise, typed "blindTasting", with tasting info, a multiple-choice question
 * and an optional tip.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class BlindTasting(
    val blindTastingInfo: BlindTastingInfo,
    val questionStem: String,
    val answers: java.util.ArrayList<MultipleChoiceAnswer>,
    val tip: String?
) : Exercise(exerciseType = "blindTasting"), Serializable
