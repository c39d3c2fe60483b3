package com.quamenix.data.coupon.entity

import li.Json

/**
 * Unlike V1, there is no environment or storeId, and consumedAt is a String.
 */
open class CouponUsedV2(
  @Json("consumedAt") val consumedAt: String?,
  @Json("locationId") val locationId: String?,
  @Json("locationName") val locationName: String?,
  @Json("posId") val posId: String?,
  @Json("transactionId") val transactionId: String?
)
