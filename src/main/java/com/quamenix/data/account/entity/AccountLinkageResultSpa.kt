package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike AccountLinkageResult, both timestamps here are non-null, so a response lacking either
 * cannot produce this object.
 */
data class AccountLinkageResultSpa(
        @JsonFieldName("sub")
        val sub: String?,
        @JsonFieldName("accountEmail")
        val accountEmail: String?,
        @JsonFieldName("createTimestamp")
        val createTimestamp: Long,
        @JsonFieldName("updateTimestamp")
        val updateTimestamp: Long,
        @JsonFieldName("channelKey")
        val channelKey: ChannelKey?,
        @JsonFieldName("memberId")
        val memberId: String?,
        @JsonFieldName("status")
        val status: String?,
        @JsonFieldName("uid")
        val uid: String?
)
