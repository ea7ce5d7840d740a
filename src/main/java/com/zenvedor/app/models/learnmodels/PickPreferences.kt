/*
 * Data class for a preference-picking exercise that carries a stem, an info type and the answer
 * strings, and passes the tag "pickPreferences" to Exercise.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class PickPreferences(
    val questionStem: String,
    val infoType: String,
    val possibleAnswers: ArrayList<String>
) : Exercise("pickPreferences"), Serializable
