/*
 * Holds the card list Gson parses from the "cards" key; it stays null when the key is absent.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class CreditCardResult(
    @SerializedName("cards")
    var cards: List<CreditCardDetail>? = null

)
