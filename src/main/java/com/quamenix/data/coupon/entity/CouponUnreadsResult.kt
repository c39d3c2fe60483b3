package com.quamenix.data.coupon.entity

import app.validation.JsonFieldName

/**
 * Unread count; null when the field is absent.
 */
data class CouponUnreadsResult(
    @JsonFieldName("count")
    val count: Int?
)
