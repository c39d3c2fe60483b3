/*
 * A bank-account payment method that is always active and of type BANK_ACCOUNT. Its
 * paymentMethodId is stored as bankCode, and maskedNumber joins bankCode2 and the account number
 * with a space.
 */
package app.domain

import app.forms.CardBrand

class BankAccount(val accountNumber: String?,
                  val bankCode2: String?,
                  bankName2: String?,
                  holderName: String?,
                  paymentMethodId: String?,
                  cardBrand: CardBrand
) : PaymentMethod(
  number = accountNumber,
  bankName = bankName2,
  holderName = holderName,
  bankCode = paymentMethodId,
  type = BankType.BANK_ACCOUNT,
  cardBrand = cardBrand,
  active = true) {
  val maskedNumber = "$bankCode2 $accountNumber"
}
