package com.quamenix.data.coupon.entity

import app.validation.JsonFieldName

/**
 * Response wrapper holding a status string and the unread coupon result.
 */
data class CouponUnreads(
    @JsonFieldName("status")
    val status: String?,
    @JsonFieldName("result")
    val result: CouponUnreadsResult?
)
