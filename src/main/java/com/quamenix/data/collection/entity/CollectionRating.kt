/*
 * Gson-parsed rating summary that nests a CollectionRateCount; all four fields are nullable, so
 * callers must handle absent JSON keys.
 */
package com.quamenix.data.collection.entity

import com.google.gson.annotations.SerializedName

data class CollectionRating(
    @SerializedName("average")
    val average: Float?,

    @SerializedName("count")
    val count: Int?,

    @SerializedName("fit")
    val fit: Int?,

    @SerializedName("rateCount")
    val rateCount: CollectionRateCount?
)
