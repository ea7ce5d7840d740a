/*
 * Serializable wrapper around one DesignationDetailType value, with no other state.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

class DesignationDetail(
    val type: DesignationDetailType
) : Serializable
