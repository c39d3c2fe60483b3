package com.quamenix.data.coupon.entity

import b.h.f.y.b_2

/**
 * Only environment is required; every other field is nullable, so code reading consumedAt or the
 * store, POS and location details must handle null. The class is open so it can be extended.
 */
open class CouponUsed(
    @b_2("environment") val environment: CouponEnvironment,
    @b_2("consumedAt") val consumedAt: Long?,
    @b_2("locationId") val locationId: String?,
    @b_2("locationName") val locationName: String?,
    @b_2("posId") val posId: String?,
    @b_2("storeId") val storeId: String?,
    @b_2("transactionId") val transactionId: String?
)
