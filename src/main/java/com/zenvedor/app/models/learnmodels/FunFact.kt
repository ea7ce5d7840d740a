/*
 * Wraps one fact string as an exercise whose type tag is "encouragement".
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class FunFact(val funFact: String): Exercise("encouragement"), Serializable
