/*
 * Subscription type and price text, plus whether this option is currently selected.
 */
package com.zenvedor.app.models.profileModels

class SubscriptionOptionModel(
    val subType: String,
    val price: String,
    val isSelected: Boolean
)
