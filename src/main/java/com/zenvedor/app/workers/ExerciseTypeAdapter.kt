/*
 * Tells the Klaxon JSON parser which concrete Exercise subclass to build for each exercise object,
 * keyed by a type string read from the JSON.
 */
package com.zenvedor.app.workers

import com.beust.klaxon.TypeAdapter
import com.zenvedor.app.models.learnmodels.BlindTasting
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.FunFact
import com.zenvedor.app.models.learnmodels.FunQuestion
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.models.learnmodels.NewConcept
import com.zenvedor.app.models.learnmodels.NewConceptWithAudio
import com.zenvedor.app.models.learnmodels.PickPreferences
import com.zenvedor.app.models.learnmodels.Quote
import com.zenvedor.app.models.learnmodels.TapPairs

import kotlin.reflect.KClass

class ExerciseTypeAdapter : TypeAdapter<Exercise> {
    /**
     * Klaxon passes the discriminator value here. The cast throws ClassCastException if that value
     * is not a string, and any name outside these eleven, matched case-sensitively, throws
     * IllegalArgumentException. Several tags differ from the class names: "encouragement" builds
     * FunFact and "newSound" builds NewConceptWithAudio.
     */
    override fun classFor(type: Any): KClass<out Exercise> =
            when (type as String) {
                "info" -> Info::class
                "quote" -> Quote::class
                "multipleChoice" -> MultipleChoiceQuestion::class
                "newConcept" -> NewConcept::class
                "newSound" -> NewConceptWithAudio::class
                "tapPairs" -> TapPairs::class
                "encouragement" -> FunFact::class
                "blindTasting" -> BlindTasting::class
                "describePhoto" -> DescribePhoto::class
                "pickPreferences" -> PickPreferences::class
                "funQuestion" -> FunQuestion::class
                else -> throw IllegalArgumentException("Unknown type: $type")
            }
}
