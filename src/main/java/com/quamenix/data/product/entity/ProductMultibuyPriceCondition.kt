/*
 * Gson-mapped tier of a multi-buy price: required quantity and price, resulting price and
 * currency.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * Only currency is nullable; the quantity and the three prices are primitive types.
 */
data class ProductMultibuyPriceCondition(

    @field:SerializedName("requiredQuantity")
    val requiredQuantity: Int,

    @field:SerializedName("requiredPrice")
    val requiredPrice: Double,

    @field:SerializedName("price")
    val price: Double,

    @field:SerializedName("currency")
    val currency: String?
)
