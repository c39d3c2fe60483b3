/*
 * Carries a Gson-read currency and price that the two accessors return only when
 * shouldDisplayDualPrice is exactly true.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class DualDisplayOriginalPrice(
    @SerializedName(value = "shouldDisplayDualPrice")
    val shouldDisplayDualPrice: Boolean?,
    @SerializedName(value = "currency")
    val currency: String?,
    @SerializedName(value = "price")
    val price: Float?
) {
    fun displayedCurrency(): String? {
        // A null flag counts as false, so a set currency with a null flag still gives null.
        return if (shouldDisplayDualPrice == true) {
            currency
        } else {
            null
        }
    }

    fun displayedPrice(): Float? {
        return if (shouldDisplayDualPrice == true) price else null
    }
}
