package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * emailVerified is a non-null Boolean with no default value.
 */
data class EmailVerificationResult (
    @JsonFieldName("emailVerified")
    val emailVerified: Boolean
)
