package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The d払い entry of the registered payment options: the customer, its number and mail address,
 * the designated code and the payment method id. Any field may be missing.
 */
data class DPayAccount(
    @JsonFieldName("customerId")
    val customerId: String?,
    @JsonFieldName("number")
    val number: String?,
    @JsonFieldName("email")
    val email: String?,
    @JsonFieldName("storecardDesignatedCode")
    val storecardDesignatedCode: String?,
    @JsonFieldName("paymentMethodId")
    val paymentMethodId: String?
)
