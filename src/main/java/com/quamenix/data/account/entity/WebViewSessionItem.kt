/*
 * Gson-mapped web view session data, with a required redirect URL.
 */
package com.quamenix.data.account.entity

import com.quamenix.data.uqpay.entity.PayInformation
import com.google.gson.annotations.SerializedName

/**
 * payInformation is read from the JSON key saveUqPay; when built in Kotlin, shouldMergeCart
 * defaults to true and isAuthOptional defaults to false.
 */
data class WebViewSessionItem(
    @SerializedName("redirectUrl")
    val redirectUrl: String,
    @SerializedName("basketId")
    val basketId: String?,
    @SerializedName("shouldMergeCart")
    val shouldMergeCart: Boolean = true,
    @SerializedName("isAuthOptional")
    val isAuthOptional: Boolean = false,
    @SerializedName("saveUqPay")
    val payInformation: PayInformation?
)
