/*
 * One answer option, where isRight marks whether choosing it counts as correct.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class MultipleChoiceAnswer(val answerText: String, val isRight: Boolean): Serializable
