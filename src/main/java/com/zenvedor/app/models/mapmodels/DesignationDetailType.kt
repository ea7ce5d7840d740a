/*
 * Kinds of detail a designation entry can carry; because these serialize by constant name,
 * renaming one changes how saved values resolve.
 */
package com.zenvedor.app.models.mapmodels

import java.io.Serializable

enum class DesignationDetailType : Serializable {
    ESTABLISHED,
    HECTARES,
    OUTPUT
}
