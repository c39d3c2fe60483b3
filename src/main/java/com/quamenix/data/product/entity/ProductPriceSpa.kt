package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ProductPriceSpa(
        @JsonFieldName("base")
        val base: Price?,

        @JsonFieldName("promo")
        val promo: Price?
) {
    data class Price(
            @JsonFieldName("currency")
            val currency: Currency,

            @JsonFieldName("value")
            val value: Double
    )

    data class Currency(
            @JsonFieldName("code")
            val code: String,

            @JsonFieldName("symbol")
            val symbol: String
    )

    /**
     * Promo wins over base for both currency and price; null only when neither is present.
     */
    val currency
        get() = promo?.currency ?: base?.currency

    /**
     * Example: base 29.9 and promo 19.9 gives 19.9; promo absent gives 29.9.
     */
    val price
        get() = (promo ?: base)?.value
}
