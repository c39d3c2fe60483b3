/*
 * Gson fills code from the appPaymentCode key; openId and deviceId may be absent.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class LinkedPaymentType(
    @SerializedName("appPaymentCode")
    val code: String,
    @SerializedName("openId")
    val openId: String?,
    @SerializedName("deviceId")
    val deviceId: String?
    )
