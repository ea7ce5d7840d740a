/*
 * Pairs a subscription type with its price, both kept as plain text.
 */
package com.zenvedor.app.models.profileModels

class SubscriptionOption(
    val subType: String,
    val price: String
)
