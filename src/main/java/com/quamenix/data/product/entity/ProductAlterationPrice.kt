package com.quamenix.data.product.entity

import app.validation.JsonFieldName

/**
 * Price of an alteration method, optionally carrying rebate terms.
 */
data class ProductAlterationPrice(
        @field:JsonFieldName("currency") val currency: PriceCurrency?,
        @field:JsonFieldName("value") val value: Double?,
        @field:JsonFieldName("rebateInfo") val rebateInfo: ProductAlterationRebateInfo?
)
