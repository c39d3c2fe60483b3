package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Price and discount end date are non-null, so a payload lacking them has no value to fall back
 * on; the dual-display price and the restricted-quantity price are optional.
 */
data class SalesPriceSummary(
    @JsonFieldName("currency")
    val currency: String?,
    @JsonFieldName("price")
    val price: Float,
    @JsonFieldName("discountFlag")
    val discountFlag: Boolean,
    @JsonFieldName("discountEndDate")
    val discountEndDate: Long,
    @JsonFieldName("dualDisplayOriginalPrice")
    val dualDisplayOriginPrice: DualDisplayOriginalPrice?,
    @JsonFieldName("multibuyFlag")
    val multibuyFlag: Boolean,
    @JsonFieldName("restrictedQuantity")
    val restrictedQuantity: RestrictedQuantityPrice?
)
