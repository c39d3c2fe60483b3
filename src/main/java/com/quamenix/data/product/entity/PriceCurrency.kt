package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both code and symbol are nullable, so a currency may lack either.
 */
data class PriceCurrency (
    @field:JsonFieldName("code") val code: String?,
    @field:JsonFieldName("symbol") val symbol: String?
)
