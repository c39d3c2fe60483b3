package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The property code is keyed as "appPaymentCode"; only code is non-null.
 */
data class LinkedPaymentType(
    @JsonFieldName("appPaymentCode")
    val code: String,
    @JsonFieldName("openId")
    val openId: String?,
    @JsonFieldName("deviceId")
    val deviceId: String?
    )
