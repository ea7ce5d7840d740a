/*
 * One map condition made of a ConditionType category plus free-text info, serializable together
 * with its enum.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

class Condition(
    val type: ConditionType,
    val info: String
) : Serializable
