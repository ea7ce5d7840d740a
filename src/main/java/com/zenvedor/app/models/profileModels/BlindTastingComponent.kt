/*
 * Holds a type label together with its list of descriptor strings.
 */
package com.zenvedor.app.models.profilemodels

class BlindTastingComponent (
    val type: String,
    val descriptors: List<String>,

)
