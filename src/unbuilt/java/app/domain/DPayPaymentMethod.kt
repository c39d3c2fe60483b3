package app.domain

import app.forms.CardBrand

/**
 * Positional arguments pass the DPAY brand and a true default flag; no display number is set.
 */
class DPayPaymentMethod constructor(
    bankID: String = "",
    bankName: String = "",
    holderName: String = ""
) : PaymentMethod(
    BankType.D_PAY,
    holderName = holderName,
    defaultMethod = false,
    bankID = bankID,
    bankName = bankName,
    CardBrand.DPAY,
    displayNumber = null,
    true
)
