package app.domain

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Field names are fixed by JsonFieldName, so renaming properties keeps the serialized keys.
 */
data class DefaultPaymentMethod(
        @field:JsonFieldName("defaultPaymentMethodCode") val defaultPaymentMethodCode : String,
        @field:JsonFieldName("defaultPaymentMethod") val defaultPaymentMethod : String,
        @field:JsonFieldName("paymentMethodId") val paymentMethodId : String
)
