/*
 * Gson model of a method's price: currency, numeric value and optional rebate details, each of
 * which may be null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductAlterationPrice(
        @field:SerializedName("currency") val currency: PriceCurrency?,
        @field:SerializedName("value") val value: Double?,
        @field:SerializedName("rebateInfo") val rebateInfo: ProductAlterationRebateInfo?
)
