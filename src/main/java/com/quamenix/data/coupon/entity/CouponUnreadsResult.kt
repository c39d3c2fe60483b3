package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unread count; null when the field is absent.
 */
data class CouponUnreadsResult(
    @JsonFieldName("count")
    val count: Int?
)
