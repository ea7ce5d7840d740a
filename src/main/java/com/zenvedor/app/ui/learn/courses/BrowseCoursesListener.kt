/*
 * Callback through which the course grid reports a tapped course overview.
 */
package com.zenvedor.app.ui.learn.courses

import com.zenvedor.app.models.learnmodels.CourseOverviewModel

interface BrowseCoursesListener {
    fun selected(courseOverview: CourseOverviewModel)
}
