/*
 * Gson-mapped multi-buy pricing: a discount flag that is never null, plus optional quantity and
 * price conditions.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductMultibuyPrice(

    @field:SerializedName("discountFlag")
    val discountFlag: Boolean,

    @field:SerializedName("conditions")
    val conditions: List<ProductMultibuyPriceCondition>?
)
