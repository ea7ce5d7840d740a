/*
 * Serializable pairing of a variety name with its VarietyColor.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

class Variety(
    val name: String,
    val color: VarietyColor
) : Serializable
