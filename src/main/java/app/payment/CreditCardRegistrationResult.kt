/*
 * Plain result of a card registration, holding the masked number, limit type and payment method
 * id.
 */
package app.payment

data class CreditCardRegistrationResult(val maskedNumber: String,
                                        val limitType: String,
                                          val paymentMethodId: String)
