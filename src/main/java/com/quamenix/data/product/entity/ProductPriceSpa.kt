/*
 * Base and promo prices parsed by Gson; the derived currency and price prefer promo and fall back
 * to base.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductPriceSpa(
        @SerializedName("base")
        val base: Price?,

        @SerializedName("promo")
        val promo: Price?
) {
    data class Price(
            @SerializedName("currency")
            val currency: Currency,

            @SerializedName("value")
            val value: Double
    )

    data class Currency(
            @SerializedName("code")
            val code: String,

            @SerializedName("symbol")
            val symbol: String
    )

    val currency
        get() = promo?.currency ?: base?.currency

    /**
     * Picks a whole Price, so promo 8.0 over base 10.0 gives 8.0, and neither present gives null.
     */
    val price
        get() = (promo ?: base)?.value
}
