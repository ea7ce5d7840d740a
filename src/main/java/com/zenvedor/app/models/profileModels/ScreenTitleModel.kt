package com.zenvedor.app.models.profileModels

/**
 * A screen's heading, shown as the first row of a list.
 */
class ScreenTitleModel(val title: String)
