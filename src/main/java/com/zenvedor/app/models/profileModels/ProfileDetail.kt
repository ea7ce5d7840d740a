/*
 * Pairs a type label with an integer value, with no logic of its own.
 */
package com.zenvedor.app.models.profilemodels

class ProfileDetail(
    val type: String,
    val info: Int
)
