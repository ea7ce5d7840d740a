/*
 * Exercise tagged "newSound" that pairs a named concept's explanation with a required sound name.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class NewConceptWithAudio(val name: String, val explanation: String, val soundName: String): Exercise("newSound"), Serializable
