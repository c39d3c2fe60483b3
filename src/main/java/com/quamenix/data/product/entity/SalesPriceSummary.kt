/*
 * Gson-mapped sales price summary: currency, price and discount flag, a discount end value stored
 * as a Long, a multibuy flag, and optional nested dual-display and restricted-quantity prices.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The property dualDisplayOriginPrice reads the JSON key dualDisplayOriginalPrice, so renaming it
 * keeps the wire name.
 */
data class SalesPriceSummary(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("price")
    val price: Float,
    @SerializedName("discountFlag")
    val discountFlag: Boolean,
    @SerializedName("discountEndDate")
    val discountEndDate: Long,
    @SerializedName("dualDisplayOriginalPrice")
    val dualDisplayOriginPrice: DualDisplayOriginalPrice?,
    @SerializedName("multibuyFlag")
    val multibuyFlag: Boolean,
    @SerializedName("restrictedQuantity")
    val restrictedQuantity: RestrictedQuantityPrice?
)
