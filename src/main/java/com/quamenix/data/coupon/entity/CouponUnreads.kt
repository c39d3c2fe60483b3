package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Response wrapper holding a status string and the unread coupon result.
 */
data class CouponUnreads(
    @JsonFieldName("status")
    val status: String?,
    @JsonFieldName("result")
    val result: CouponUnreadsResult?
)
