/*
 * Serializable classification with a list of detail entries; either field may be null, so readers
 * must handle both being absent.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

class Designation(
    val classification: String?,
    val details: ArrayList<DesignationDetail>?
) : Serializable
