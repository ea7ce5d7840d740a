/*
 * Holds the sight, aroma and palate note lists for a blind tasting; each list may be null.
 */
package com.zenvedor.app.models.learnmodels

import java.io.Serializable

data class BlindTastingInfo(
    val sight: java.util.ArrayList<String>?,
    val aroma: java.util.ArrayList<String>?,
    val palate: java.util.ArrayList<String>?
) : Serializable
