/*
 * Links a payment ID to a card ID, with both read by Gson.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class MigrationCardInfo(
    @SerializedName("paymentId")
    val paymentId: String,
    @SerializedName("cardId")
    val cardId: String

)
