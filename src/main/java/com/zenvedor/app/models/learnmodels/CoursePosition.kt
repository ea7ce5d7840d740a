/*
 * A place within a course, given as a lesson index and a unit index.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class CoursePosition(
    val lessonIndex: Int,
    val unitIndex: Int
) : Serializable
