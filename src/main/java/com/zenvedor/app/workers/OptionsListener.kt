/*
 * Callback for receiving fetched subscription options: one discount product, or the full product
 * list.
 */
package com.zenvedor.app.workers

import com.zenvedor.app.models.profileModels.SubscriptionOption

interface OptionsListener {
    fun fetchedDiscountProduct(product: SubscriptionOption)
    fun fetchedProductList(productList: List<SubscriptionOption>)
}
