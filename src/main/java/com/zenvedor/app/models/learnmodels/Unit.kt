/*
 * Serializable group of lessons with a title and a nullable image name; inside this package, the
 * name Unit refers to this class rather than kotlin.Unit.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class Unit(
    val title: String,
    val imageName: String?, //optional parameter
    val lessons: List<GeneralLesson>
) : Serializable
