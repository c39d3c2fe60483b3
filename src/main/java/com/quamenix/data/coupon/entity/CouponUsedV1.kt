package com.quamenix.data.coupon.entity

import li.Json

/**
 * consumedAt is a Long here, while CouponUsedV2 carries it as a String; environment is required.
 */
open class CouponUsedV1(
  @Json("environment") val environment: CouponEnvironment,
  @Json("consumedAt") val consumedAt: Long?,
  @Json("locationId") val locationId: String?,
  @Json("locationName") val locationName: String?,
  @Json("posId") val posId: String?,
  @Json("storeId") val storeId: String?,
  @Json("transactionId") val transactionId: String?
)
