package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All four fields are nullable, so a DPay can be built with none of them present.
 */
data class DPay(
    @JsonFieldName("dPayDesignatedCode")
    val dPayDesignatedCode: String?,
    @JsonFieldName("paymentMethodId")
    val paymentMethodId: String?,
    @JsonFieldName("optInNumber")
    val optInNumber: String?,
    @JsonFieldName("registrationDateTime")
    val registrationDateTime: String?
    )
