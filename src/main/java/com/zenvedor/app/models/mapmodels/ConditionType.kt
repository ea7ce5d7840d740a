/*
 * Categories of a Condition; enums serialize by constant name, so renaming a constant stops older
 * serialized values from reading back.
 */
package com.zenvedor.app.models.mapmodels

enum class ConditionType {
    CLIMATE,
    ELEVATION,
    SOIL,
    LATITUDE,
    HAZARD
}
