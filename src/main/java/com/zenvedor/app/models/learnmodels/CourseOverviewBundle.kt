/*
 * Groups course overview entries under a single category name.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable
import java.util.ArrayList

class CourseOverviewBundle(
    val courseOverviews: ArrayList<CourseOverviewModel>,
    val category: String
) : Serializable
