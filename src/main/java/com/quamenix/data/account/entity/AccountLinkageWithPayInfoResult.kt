/*
 * Gson-mapped result of an account linkage, with every field nullable so that an absent JSON key
 * leaves null.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

data class AccountLinkageWithPayInfoResult(@SerializedName("sub") val sub: String?,
    @SerializedName("ecMemberId") val ecMemberId: String?,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("payStatus") val payStatus: PayStatus?)
