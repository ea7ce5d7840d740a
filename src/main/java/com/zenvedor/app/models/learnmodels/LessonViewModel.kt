package com.zenvedor.app.models.learnmodels

//Lesson with additional info about its position in the list and completion state
class LessonViewModel(val lesson: GeneralLesson, val isFirst: Boolean, val isLast: Boolean, val isCompleted: Boolean)
