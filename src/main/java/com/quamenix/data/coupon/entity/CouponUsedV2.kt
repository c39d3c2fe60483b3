/*
 * Redemption record with consumedAt as a String and no environment or store ID, with nullable
 * location, POS and transaction fields.
 */
package com.quamenix.data.coupon.entity
import com.google.gson.annotations.SerializedName


open class CouponUsedV2(
  @SerializedName("consumedAt") val consumedAt: String?,
  @SerializedName("locationId") val locationId: String?,
  @SerializedName("locationName") val locationName: String?,
  @SerializedName("posId") val posId: String?,
  @SerializedName("transactionId") val transactionId: String?
)
