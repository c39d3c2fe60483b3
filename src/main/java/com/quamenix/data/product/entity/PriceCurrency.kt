/*
 * Gson reads a currency code and symbol, either of which may be null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class PriceCurrency (
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("symbol") val symbol: String?
)
