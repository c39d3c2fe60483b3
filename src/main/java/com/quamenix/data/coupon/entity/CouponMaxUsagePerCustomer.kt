package com.quamenix.data.coupon.entity

import com.google.gson.annotations.SerializedName

/**
 * How often one customer may use a coupon; infinite true means without limit.
 */
data class CouponMaxUsagePerCustomer(
    @SerializedName("infinite") val infinite: Boolean?
)
