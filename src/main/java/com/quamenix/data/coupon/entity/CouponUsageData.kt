/*
 * Gson-mapped coupon usage record: delivery, reactivation and last-use times as Int, plus a use
 * count, all nullable.
 */
package com.quamenix.data.coupon.entity
import com.google.gson.annotations.SerializedName


data class CouponUsageData(
  @SerializedName("deliveredAt") val deliveredAt: Int?,
  @SerializedName("latestReactivatedAt") val latestReactivatedAt: Int?,
  @SerializedName("latestUsedAt") val latestUsedAt: Int?,
  @SerializedName("useCnt") val useCnt: Int?
)
