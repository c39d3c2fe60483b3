package payment

/** The register options' name for the kinds of payment method that can be added. */
typealias RegisterOptionType = PaymentMethodType
