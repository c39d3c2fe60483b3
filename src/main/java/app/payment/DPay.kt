/*
 * Carries one payment registration record parsed by Gson. Every field is nullable, so callers must
 * handle keys missing from the JSON.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class DPay(
    @SerializedName("dPayDesignatedCode")
    val dPayDesignatedCode: String?,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String?,
    @SerializedName("optInNumber")
    val optInNumber: String?,
    @SerializedName("registrationDateTime")
    val registrationDateTime: String?
    )
