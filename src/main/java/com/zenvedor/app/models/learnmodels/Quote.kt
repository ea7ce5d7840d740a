/*
 * Data class for a quote exercise that holds the text and its source, and passes the tag "quote"
 * to Exercise.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class Quote(
        val text: String,
        val source: String
) : Exercise("quote"), Serializable
