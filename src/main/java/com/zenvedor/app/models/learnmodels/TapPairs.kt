/*
 * Pairs exercise whose stem may be null; because Map keys are unique, a repeated left-hand item
 * keeps only one partner.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class TapPairs(
	val questionStem: String?,
    val pairs: Map<String, String>
) : Exercise("tapPairs"), Serializable
