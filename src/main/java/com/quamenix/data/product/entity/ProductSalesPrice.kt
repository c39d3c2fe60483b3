/*
 * Holds a sales price with its currency, discount and base-price-change flags, and an optional
 * dual-display original price.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Only dualDisplayOriginalPrice is nullable; the other fields are declared non-null.
 */
data class ProductSalesPrice(
        @SerializedName("currency") val currency: String,
        @SerializedName("price") val price: Double,
        @SerializedName("basePriceChangedFlag") val basePriceChangedFlag: Boolean,
        @SerializedName("discountFlag") val discountFlag: Boolean,
        @SerializedName("dualDisplayOriginalPrice") val dualDisplayOriginalPrice: DualDisplayOriginalPrice?)
