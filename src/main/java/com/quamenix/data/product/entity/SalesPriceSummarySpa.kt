/*
 * Converts a ProductPriceSpa into a base/promo price pair and exposes the effective currency and
 * amount, preferring promo over base.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class SalesPriceSummarySpa(
    @SerializedName("base")
    val base: Price?,
    @SerializedName("promo")
    val promo: Price?
) {
    companion object {
        /**
         * Returns null only for null input; each side that is present becomes a new Price and
         * Currency.
         */
        fun from(price: ProductPriceSpa?): SalesPriceSummarySpa? {
            return price?.let {
                // The plain let that follows also runs on a null base, so a promo-only input still
                // yields a summary.
                price.base?.let {
                    Price(
                        currency = Currency(
                            code = price.base.currency.code,
                            symbol = price.base.currency.symbol
                        ),
                        value = price.base.value
                    )
                }.let { base ->
                    val promo = price.promo?.let {
                        Price(
                            currency = Currency(
                                code = price.promo.currency.code,
                                symbol = price.promo.currency.symbol
                            ),
                            value = price.promo.value
                        )
                    }

                    SalesPriceSummarySpa(base = base, promo = promo)
                }
            }
        }
    }

    data class Price(
        @SerializedName("currency")
        val currency: Currency?,
        @SerializedName("value")
        val value: Double?
    )

    val currency: Currency?
        get() = promo?.currency ?: base?.currency

    /**
     * With base 10.0 and promo 7.5 this gives 7.5; a null promo value falls back to the base
     * value.
     */
    val price: Double?
        get() = promo?.value ?: base?.value
}
