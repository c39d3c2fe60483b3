package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.quamenix.data.common.entity.SPABFFResponse

/**
 * Account response with a status string and its result payload.
 */
data class Account(
        @JsonFieldName("status")
        val status: String,
        @JsonFieldName("result")
        val result: AccountResult
) : SPABFFResponse
