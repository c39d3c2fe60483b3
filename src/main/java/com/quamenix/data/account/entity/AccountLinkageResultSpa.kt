/*
 * Gson model of an account linkage record in a second shape, where channelKey, memberId and status
 * replace ecMemberId, deviceId and payStatus. Both timestamps are declared as non-null Long, while
 * every other field is nullable.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

data class AccountLinkageResultSpa(
        @SerializedName("sub")
        val sub: String?,
        @SerializedName("accountEmail")
        val accountEmail: String?,
        @SerializedName("createTimestamp")
        val createTimestamp: Long,
        @SerializedName("updateTimestamp")
        val updateTimestamp: Long,
        @SerializedName("channelKey")
        val channelKey: ChannelKey?,
        @SerializedName("memberId")
        val memberId: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("uid")
        val uid: String?
)
