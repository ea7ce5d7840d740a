/*
 * Exercise tagged "info" that carries only a title and explanation, with no answers.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class Info(val title: String, val explanation: String): Exercise("info"), Serializable
