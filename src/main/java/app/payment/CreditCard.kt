package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are nullable; isAuthenticated is a nullable Boolean, so null must be handled
 * separately from false.
 */
data class CreditCard(

        @JsonFieldName("storecardDesignatedCode")
        val storecardDesignatedCode: String?,
        @JsonFieldName("creditCardBrand")
        val creditCardBrand: String?,
        @JsonFieldName("maskedCreditCardNo")
        val maskedCreditCardNo : String?,
        @JsonFieldName("creditCardExpiryDate")
        val creditCardExpiryDate: String?,
        @JsonFieldName("registrationDateTime")
        val registrationDateTime: String?,
        @JsonFieldName("creditCardHolder")
        val creditCardHolder: String?,
        @JsonFieldName("isAuthenticated")
        val isAuthenticated: Boolean?,
        @JsonFieldName("paymentMethodId")
        val paymentMethodId: String?

)
