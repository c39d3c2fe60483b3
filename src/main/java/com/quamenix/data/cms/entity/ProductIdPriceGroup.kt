/*
 * Gson model linking a product id to its price group string.
 */
package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName

/**
 * Kotlin marks both fields non-null, yet Gson can still leave them null when a key is missing.
 */
data class ProductIdPriceGroup(
    @SerializedName("productId") val productId: String,
    @SerializedName("priceGroup") val priceGroup: String
)
