/*
 * Groups exercises under a title, summary and optional image, tagged "lesson".
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class Lesson(val title: String, val summary: String, val imageName: String?, val exercises: List<Exercise>): GeneralLesson("lesson"), Serializable
