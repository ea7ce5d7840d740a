/*
 * Holds a progress bar's percentage done and step size as one Serializable value.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

class ProgressBarModel(
    val percentageDone: Int,
    val incrementSize: Int
) : Serializable
