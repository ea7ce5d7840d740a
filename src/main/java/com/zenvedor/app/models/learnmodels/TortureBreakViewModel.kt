/*
 * Couples a lesson view model with a seconds count; unlike most of its sibling models, it does not
 * implement Serializable.
 */
package com.zenvedor.app.models.learnmodels

class TortureBreakViewModel(
    val lessonModel: CurrentLessonViewModel,
    val secondsLeft: Int
)
