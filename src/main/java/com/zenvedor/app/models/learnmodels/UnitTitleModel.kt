/*
 * Pairs a unit title with its number; because this is a plain class rather than a data class,
 * equality compares identity.
 */
package com.zenvedor.app.models.learnmodels

class UnitTitleModel(
    val unitTitle: String,
    val unitNumber: Int
)
