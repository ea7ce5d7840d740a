/*
 * Lets the lesson finish screen tell its host to move on to course completion.
 */
package com.zenvedor.app.ui.learn.lesson

interface LessonFinishDelegate {
    fun finishedCourse()
}
