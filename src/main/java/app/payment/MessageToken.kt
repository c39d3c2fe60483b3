package app.payment

import app.validation.JsonFieldName

/**
 * Both fields are nullable, so either one may be missing.
 */
data class MessageToken(
        @JsonFieldName("sub")
        val sub: String?,
        @JsonFieldName("deviceToken")
        val deviceToken: String?
)
