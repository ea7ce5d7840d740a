/*
 * Callbacks an answer adapter uses to report its selection count and grading result.
 */
package com.zenvedor.app.ui.learn.lesson

interface DescribePhotoListener {
    fun selectedEnough(hasEnough: Boolean)

    fun finishedQuestion(correctly: Boolean)
}
