/*
 * Gson model pairing a rebate threshold with the price after the rebate; either may be null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductAlterationRebateInfo(
        @field:SerializedName("rebateThreshold") val rebateThreshold: Double?,
        @field:SerializedName("priceWithRebate") val priceWithRebate: Double?
)
