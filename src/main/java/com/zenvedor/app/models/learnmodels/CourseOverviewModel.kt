/*
 * The summary fields of a course (title, id, description, image, category), without its units.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class CourseOverviewModel(
    val title: String,
    val courseId: String,
    val description: String,
    val imageName: String?,
    val category: String
) : Serializable
