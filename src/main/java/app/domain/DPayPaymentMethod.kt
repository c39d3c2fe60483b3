/*
 * Builds a D_PAY payment method with the DPAY brand and a null number. It is unselected and passes
 * true where CreditCard passes isDefault.
 */
package app.domain

import app.forms.CardBrand

class DPayPaymentMethod constructor(
    bankID: String = "",
    bankName: String = "",
    holderName: String = ""
) : PaymentMethod(
    BankType.D_PAY,
    holderName = holderName,
    selected = false,
    bankCode = bankID,
    bankName = bankName,
    CardBrand.DPAY,
    number = null,
    true
)
