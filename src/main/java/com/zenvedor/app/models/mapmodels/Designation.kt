package com.zenvedor.app.models.mapmodels

import java.io.Serializable

/**
 * details is a constructor parameter only, not a stored property.
 */
class Designation(
    val classification: String?,
    details: ArrayList<DesignationDetail>?
) : Serializable
