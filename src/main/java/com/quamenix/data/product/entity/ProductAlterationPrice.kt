package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Price of an alteration method, optionally carrying rebate terms.
 */
data class ProductAlterationPrice(
        @field:JsonFieldName("currency") val currency: PriceCurrency?,
        @field:JsonFieldName("value") val value: Double?,
        @field:JsonFieldName("rebateInfo") val rebateInfo: ProductAlterationRebateInfo?
)
