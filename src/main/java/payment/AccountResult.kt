package payment

/** The wallet's name for the registered bank accounts, cards and d払い of the payment-options reply. */
typealias AccountResult = app.payment.AccountResult2
