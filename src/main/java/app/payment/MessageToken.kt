package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable, so either one may be missing.
 */
data class MessageToken(
        @JsonFieldName("sub")
        val sub: String?,
        @JsonFieldName("deviceToken")
        val deviceToken: String?
)
