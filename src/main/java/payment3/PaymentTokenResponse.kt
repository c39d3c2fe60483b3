package payment3

import com.google.gson.annotations.SerializedName

/** The wallet server's reply to a d払い payment-token request. */
data class PaymentTokenResponse(
    @SerializedName("data")
    val data: PaymentToken?
) {
    /** The token that the carrier's payment page takes. */
    data class PaymentToken(
        @SerializedName("token")
        val token: String?
    )
}
