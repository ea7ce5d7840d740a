/*
 * A lesson of type "challenge" with a title, summary and exercises, plus an optional image, lives
 * count and time limit.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class Challenge(
    val title: String,
    val summary: String,
    val imageName: String?,
    val numberOfLives: Int?,
    val timeLimit: Int?,
    val exercises: List<Exercise>
) : GeneralLesson("challenge"), Serializable
