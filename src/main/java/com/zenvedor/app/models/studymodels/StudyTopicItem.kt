/*
 * Describes one study topic: its name, image and file names, and a lock flag.
 */
package com.zenvedor.app.models.studymodels

class StudyTopicItem(
    val topic: String,
    val imageName: String,
    val fileName: String,
    val isLocked: Boolean
)
