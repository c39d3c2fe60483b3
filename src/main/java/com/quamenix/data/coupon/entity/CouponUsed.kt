/*
 * Open Gson model pairing a required CouponEnvironment with six nullable fields: a consumedAt Long
 * and five identifier or name strings.
 */
package com.quamenix.data.coupon.entity
import com.google.gson.annotations.SerializedName


/**
 * Declared open, so subclasses can add fields on top of these seven.
 */
open class CouponUsed(
    @SerializedName("environment") val environment: CouponEnvironment,
    @SerializedName("consumedAt") val consumedAt: Long?,
    @SerializedName("locationId") val locationId: String?,
    @SerializedName("locationName") val locationName: String?,
    @SerializedName("posId") val posId: String?,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("transactionId") val transactionId: String?
)
