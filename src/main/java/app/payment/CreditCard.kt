/*
 * Gson-mapped summary of one stored credit card: brand, masked number, expiry, holder,
 * authentication flag, registration time and payment method id.
 */
package app.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including the Boolean isAuthenticated, so callers must treat null as a
 * distinct case from false.
 */
data class CreditCard(

        @SerializedName("storecardDesignatedCode")
        val storecardDesignatedCode: String?,
        @SerializedName("creditCardBrand")
        val creditCardBrand: String?,
        @SerializedName("maskedCreditCardNo")
        val maskedCreditCardNo : String?,
        @SerializedName("creditCardExpiryDate")
        val creditCardExpiryDate: String?,
        @SerializedName("registrationDateTime")
        val registrationDateTime: String?,
        @SerializedName("creditCardHolder")
        val creditCardHolder: String?,
        @SerializedName("isAuthenticated")
        val isAuthenticated: Boolean?,
        @SerializedName("paymentMethodId")
        val paymentMethodId: String?

)
