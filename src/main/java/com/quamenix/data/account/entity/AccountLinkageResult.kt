/*
 * Gson model of an account linkage record, mapped by the SerializedName keys. Every field is
 * nullable, so keys absent from the JSON come back as null, and the two timestamps are parsed as
 * Long numbers.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

data class AccountLinkageResult(
        @SerializedName("sub")
        val sub: String?,
        @SerializedName("accountEmail")
        val accountEmail: String?,
        @SerializedName("createTimestamp")
        val createTimestamp: Long?,
        @SerializedName("updateTimestamp")
        val updateTimestamp: Long?,
        @SerializedName("uid")
        val uid: String?,
        @SerializedName("ecMemberId")
        val ecMemberId: String?,
        @SerializedName("deviceId")
        val deviceId: String?,
        @SerializedName("payStatus")
        val payStatus: String?
)
