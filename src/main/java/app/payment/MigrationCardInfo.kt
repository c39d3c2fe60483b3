package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both identifiers are non-null, and neither has a default value.
 */
data class MigrationCardInfo(
    @JsonFieldName("paymentId")
    val paymentId: String,
    @JsonFieldName("cardId")
    val cardId: String

)
