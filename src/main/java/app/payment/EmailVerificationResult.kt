package app.payment

import app.validation.JsonFieldName

/**
 * emailVerified is a non-null Boolean with no default value.
 */
data class EmailVerificationResult (
    @JsonFieldName("emailVerified")
    val emailVerified: Boolean
)
