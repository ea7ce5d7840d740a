/*
 * Callbacks that report a chosen course id or a dismissed course overview.
 */
package com.zenvedor.app.ui.learn.courses

interface StartCourseInterface {
    fun courseSelected(courseId: String)
    fun courseDismissed()
}
