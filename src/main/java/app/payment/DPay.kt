package app.payment

import app.validation.JsonFieldName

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
