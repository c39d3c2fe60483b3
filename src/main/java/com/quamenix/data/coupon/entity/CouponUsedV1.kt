/*
 * Gson-mapped coupon redemption record: the environment it happened in, a Long consumption time,
 * and nullable location, POS, store and transaction identifiers.
 */
package com.quamenix.data.coupon.entity
import com.google.gson.annotations.SerializedName


open class CouponUsedV1(
  @SerializedName("environment") val environment: CouponEnvironment,
  @SerializedName("consumedAt") val consumedAt: Long?,
  @SerializedName("locationId") val locationId: String?,
  @SerializedName("locationName") val locationName: String?,
  @SerializedName("posId") val posId: String?,
  @SerializedName("storeId") val storeId: String?,
  @SerializedName("transactionId") val transactionId: String?
)
