/*
 * Pairs a course with a lesson and unit position inside it.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class CourseHistory(
    val course: Course,
    val positionInCourse: CoursePosition
) : Serializable
