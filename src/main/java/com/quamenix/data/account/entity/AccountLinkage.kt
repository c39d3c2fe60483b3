package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Account linkage response; status is kept as a raw string.
 */
data class AccountLinkage(
        @JsonFieldName("status")
        val status: String,
        @JsonFieldName("result")
        val result: AccountLinkageResult
)
