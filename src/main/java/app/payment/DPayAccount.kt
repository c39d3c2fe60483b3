package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The d払い entry of the registered payment options: the customer, its number and mail address,
 * the designated code and the payment method id. Any field may be missing.
 */
data class DPayAccount(
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("storecardDesignatedCode")
    val storecardDesignatedCode: String?,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String?
)
