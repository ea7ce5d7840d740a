package com.zenvedor.app.models.learnmodels

import com.beust.klaxon.TypeFor
import com.zenvedor.app.workers.ExerciseTypeAdapter
import java.io.Serializable

/**
 * Base of the exercise models. Klaxon reads the JSON key "exerciseType" and lets
 * ExerciseTypeAdapter pick the subclass to build.
 */
@TypeFor(field = "exerciseType", adapter = ExerciseTypeAdapter::class)
open class Exercise(val exerciseType: String) : Serializable
