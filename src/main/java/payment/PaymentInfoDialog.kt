package payment

/** The wallet's information dialog, as the card list opens it. */
typealias PaymentInfoDialog = app.paycard.PaymentInfoDialog
