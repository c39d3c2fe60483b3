/*
 * Maps a token response's snake_case JSON keys onto camelCase properties through Gson's
 * SerializedName. The access and ID tokens are declared non-null, while the type, expiry and scope
 * may be absent.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class DocomoTokenResponse(
        @SerializedName("access_token")
        val accessToken: String,
        @SerializedName("token_type")
        val tokenType: String?,
        @SerializedName("expires_in")
        val expiredIn: Int?,
        @SerializedName("scope")
        val scope: String?,
        @SerializedName("id_token")
        val idToken: String

)
