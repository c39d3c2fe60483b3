/*
 * Pairs sub with a device token, and Gson leaves either one null when it is missing.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class MessageToken(
        @SerializedName("sub")
        val sub: String?,
        @SerializedName("deviceToken")
        val deviceToken: String?
)
