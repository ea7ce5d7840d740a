package com.zenvedor.app.models.learnmodels

import com.beust.klaxon.TypeFor
import com.zenvedor.app.workers.LessonTypeAdapter
import java.io.Serializable

/**
 * Base of Lesson and Challenge. Klaxon reads the JSON key "type" and lets LessonTypeAdapter
 * pick the subclass to build.
 */
@TypeFor(field = "type", adapter = LessonTypeAdapter::class)
open class GeneralLesson(val type: String) : Serializable
