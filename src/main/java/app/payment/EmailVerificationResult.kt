/*
 * Holds whether the email is verified, read by Gson from emailVerified.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class EmailVerificationResult (
    @SerializedName("emailVerified")
    val emailVerified: Boolean
)
