package payment

import com.google.gson.annotations.SerializedName

/** The body that registers a payment option with the wallet: the option's type and the token that the payment SDK gave for it. */
data class RegistrationRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("token")
    val token: String?
)
