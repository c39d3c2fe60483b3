package payment

/** The card list screen's name for the mode that ModeResolver picks. */
typealias CardListMode = PaymentMode
