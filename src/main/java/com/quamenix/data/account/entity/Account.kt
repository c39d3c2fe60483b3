/*
 * Gson model for a response with a status string and an AccountResult body, typed as an
 * SPABFFResponse.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName
import com.quamenix.data.common.entity.SPABFFResponse

data class Account(
        @SerializedName("status")
        val status: String,
        @SerializedName("result")
        val result: AccountResult
) : SPABFFResponse
