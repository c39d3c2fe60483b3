package app.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only accessToken and idToken are non-null; expiredIn has no fallback lifetime value.
 */
data class DocomoTokenResponse(
        @JsonFieldName("access_token")
        val accessToken: String,
        @JsonFieldName("token_type")
        val tokenType: String?,
        @JsonFieldName("expires_in")
        val expiredIn: Int?,
        @JsonFieldName("scope")
        val scope: String?,
        @JsonFieldName("id_token")
        val idToken: String

)
