/*
 * Holds a single action title string as an immutable value with no behavior.
 */
package com.zenvedor.app.models.profilemodels

class SimpleAction(
    val actionTitle: String,
)
