/*
 * Lets Klaxon pick the concrete lesson class from a JSON discriminator value when decoding
 * polymorphic GeneralLesson data.
 */
package com.zenvedor.app.workers

import com.beust.klaxon.TypeAdapter
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.GeneralLesson
import com.zenvedor.app.models.learnmodels.Lesson
import kotlin.reflect.KClass

class LessonTypeAdapter : TypeAdapter<GeneralLesson> {
    /**
     * The value must be a String, and only "lesson" or "challenge" are accepted; anything else
     * throws.
     */
    override fun classFor(type: Any): KClass<out GeneralLesson> = when(type as String) {
        "lesson" -> Lesson::class
        "challenge" -> Challenge::class
        else -> throw IllegalArgumentException("Unknown type: $type")
    }
}
