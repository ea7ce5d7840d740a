/*
 * Exercise tagged "newConcept" that introduces a named idea with an explanation and an optional
 * image.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class NewConcept(val name: String, val imageName: String?, val explanation: String): Exercise("newConcept"), Serializable
