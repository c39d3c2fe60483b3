/*
 * Holds optional per-product and per-color purchase limits parsed by Gson; either may be null.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class PurchaseLimit(
    @field:SerializedName("productLimit")
    val productLimit: Int?,

    @field:SerializedName("colorLimit")
    val colorLimit: Int?
)
