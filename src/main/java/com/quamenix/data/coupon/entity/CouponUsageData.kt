package com.quamenix.data.coupon.entity

import li.Json

/**
 * Every field is nullable, so a payload missing any key still parses.
 */
data class CouponUsageData(
  @Json("deliveredAt") val deliveredAt: Int?,
  @Json("latestReactivatedAt") val latestReactivatedAt: Int?,
  @Json("latestUsedAt") val latestUsedAt: Int?,
  @Json("useCnt") val useCnt: Int?
)
