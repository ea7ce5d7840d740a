/*
 * Wraps a lesson with flags that say whether it is first or last.
 */
package com.zenvedor.app.models.learnmodels

class CurrentLessonViewModel(
    val lesson: GeneralLesson,
    val isFirst: Boolean,
    val isLast: Boolean
)
