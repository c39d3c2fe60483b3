package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a response missing any of them still parses; callers must handle
 * nulls.
 */
data class AccountLinkageResult(
        @JsonFieldName("sub")
        val sub: String?,
        @JsonFieldName("accountEmail")
        val accountEmail: String?,
        @JsonFieldName("createTimestamp")
        val createTimestamp: Long?,
        @JsonFieldName("updateTimestamp")
        val updateTimestamp: Long?,
        @JsonFieldName("uid")
        val uid: String?,
        @JsonFieldName("ecMemberId")
        val ecMemberId: String?,
        @JsonFieldName("deviceId")
        val deviceId: String?,
        @JsonFieldName("payStatus")
        val payStatus: String?
)
