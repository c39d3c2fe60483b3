package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * price is a Double, so exact money arithmetic can lose precision. currency is a separate String
 * and is never applied to the number. dualDisplayOriginalPrice is the only nullable field.
 */
data class ProductSalesPrice(
        @JsonFieldName("currency") val currency: String,
        @JsonFieldName("price") val price: Double,
        @JsonFieldName("basePriceChangedFlag") val basePriceChangedFlag: Boolean,
        @JsonFieldName("discountFlag") val discountFlag: Boolean,
        @JsonFieldName("dualDisplayOriginalPrice") val dualDisplayOriginalPrice: DualDisplayOriginalPrice?)
