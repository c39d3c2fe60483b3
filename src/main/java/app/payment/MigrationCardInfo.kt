package app.payment

import app.validation.JsonFieldName

/**
 * Both identifiers are non-null, and neither has a default value.
 */
data class MigrationCardInfo(
    @JsonFieldName("paymentId")
    val paymentId: String,
    @JsonFieldName("cardId")
    val cardId: String

)
