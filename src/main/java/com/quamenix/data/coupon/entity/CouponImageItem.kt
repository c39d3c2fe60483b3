package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName

/**
 * A coupon's image, by URL.
 */
data class CouponImageItem(
    @SerializedName("url") val url: String?
)
