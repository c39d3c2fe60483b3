/*
 * Builds the web bridge command that fills the CVV form with the given card's details.
 */
package app.payment.cvv

import payment.card.MigrationCreditCardArgument as CreditCardArgument

/**
 * Command to initialize the CVV form with the credit card information
 */
internal data class InitializeCvvFormWithCreditCardInfo(
    val card: CreditCardArgument
) : WebBridgeCommand {
    override val name: String = "initializeCvvFormWithCredictCardInfo"

    /**
     * Copies five card fields under fixed keys and always adds userAgent as android; the getter
     * rebuilds the map on each read.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "cardId" to card.cardId,
            "holderName" to card.holderName,
            "cardNumber" to card.cardNumber,
            "cardBrand" to card.cardBrand,
            "expiration" to card.expiration,
            "userAgent" to "android"
        )
}
