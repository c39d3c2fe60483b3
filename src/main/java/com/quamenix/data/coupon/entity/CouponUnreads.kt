/*
 * Gson response with a status string and a nullable unread-count result.
 */
package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName

data class CouponUnreads(
    @SerializedName("status")
    val status: String?,
    @SerializedName("result")
    val result: CouponUnreadsResult?
)
