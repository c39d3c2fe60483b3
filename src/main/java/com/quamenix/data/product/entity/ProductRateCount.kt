/*
 * Gson-mapped integer counts under the keys one to five, nested as rateCount within ProductRating.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class ProductRateCount(
    @SerializedName("one")
    val one: Int,

    @SerializedName("two")
    val two: Int,

    @SerializedName("three")
    val three: Int,

    @SerializedName("four")
    val four: Int,

    @SerializedName("five")
    val five: Int
)
