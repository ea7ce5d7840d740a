/*
 * Color of a variety as one of three constants; any exhaustive when over it must also handle
 * UNKNOWN.
 */
package com.zenvedor.app.models.mapmodels

enum class VarietyColor {
    WHITE,
    RED,
    UNKNOWN
}
