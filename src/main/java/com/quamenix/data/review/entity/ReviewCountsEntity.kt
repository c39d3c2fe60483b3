/*
 * Gson reads the two integer counts from the same-named JSON keys.
 */
package com.quamenix.data.review.entity

import com.google.gson.annotations.SerializedName

data class ReviewCountsEntity(

    @SerializedName("helpfulCount")
    val helpfulCount: Int,

    @SerializedName("reportAbuseCount")
    val reportAbuseCount: Int
)
