/*
 * Serializable bundle pairing a list of CourseOverviewModel with one category string.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class LockedCourseOverviewBundle (val courseOverviews: ArrayList<CourseOverviewModel>, val category: String): Serializable
