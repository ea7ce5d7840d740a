/*
 * A course with its id, title, description, category, optional image name and its units.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class Course(
    val title: String,
    val courseId: String,
    val description: String,
    val imageName: String?,
    val category: String,
    val units: List<Unit>
) : Serializable
