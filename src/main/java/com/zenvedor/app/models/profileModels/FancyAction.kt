/*
 * Carries one action title; the explore adapter shows each instance as a static card.
 */
package com.zenvedor.app.models.profilemodels

class FancyAction(
    val actionTitle: String
)
