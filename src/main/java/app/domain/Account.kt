package app.domain

/** The payment list's name for a registered payment method, as it is handed between its screens. */
typealias Account = PaymentMethod
