package app.domain

import com.google.gson.annotations.SerializedName

/**
 * Field names are fixed by SerializedName, so renaming properties keeps the serialized keys.
 */
data class DefaultPaymentMethod(
        @field:SerializedName("defaultPaymentMethodCode") val defaultPaymentMethodCode : String,
        @field:SerializedName("defaultPaymentMethod") val defaultPaymentMethod : String,
        @field:SerializedName("paymentMethodId") val paymentMethodId : String
)
