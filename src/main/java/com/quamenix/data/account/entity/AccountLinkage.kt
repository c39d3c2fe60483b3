/*
 * Gson model pairing a status string with an AccountLinkageResult body.
 */
package com.quamenix.data.account.entity

import com.google.gson.annotations.SerializedName

data class AccountLinkage(
        @SerializedName("status")
        val status: String,
        @SerializedName("result")
        val result: AccountLinkageResult
)
