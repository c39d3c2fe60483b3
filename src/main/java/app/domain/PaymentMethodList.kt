/*
 * Builds one ordered list of payment methods from an account result. Credit cards come first, then
 * bank accounts in their source order, then at most one dPay entry. The method or methods whose
 * bankName equals the default card id are marked selected and moved to the front. If none match,
 * the first entry is selected. The creditCards and bankAccounts getters filter that list by
 * subtype.
 */
package app.domain

import app.payment.AccountResult2
import app.forms.CardBrand
import timber.log.Timber

class PaymentMethodList constructor(
  accountResult: AccountResult2,
  defaultCardId: String
) {

  /** The accounts paired with the stored default's id; no id leaves the first method selected. */
  constructor(accounts: Pair<AccountResult2, String?>) : this(accounts.first, accounts.second.orEmpty())

  val paymentMethods: ArrayList<PaymentMethod>

  init {
    val creditCards = accountResult.creditCards ?: listOf()
    val bankAccounts = accountResult.bankAccounts ?: listOf()
    val dPays = accountResult.dPay?.firstOrNull()

    Timber.d("credit card count = ${creditCards.size}")
    Timber.d("bank count = ${bankAccounts.size}")
    Timber.d("default card id = $defaultCardId")

    paymentMethods = arrayListOf()
    run {
      paymentMethods.addAll(creditCards
        .map {
          // The expiry string is read as MMYY, so "0427" gives month 4 and year 27. A string
          // shorter than four characters, or one with non-digits, throws here.
          CreditCard(
            holderName = it.creditCardHolder.orEmpty(),
            bankName = it.storecardDesignatedCode,
            cardCode = it.paymentMethodId.orEmpty(),
            displayNumber = it.maskedCreditCardNo.orEmpty(),
            expirationYear = it.creditCardExpiryDate?.slice(2..3)?.toInt(),
            expirationMonth = it.creditCardExpiryDate?.slice(0..1)?.toInt(),
            brand = CardBrand.fromValue(it.creditCardBrand),
            isDefault = it.isAuthenticated
          )
        }
        .sortedWith(Comparator { o1, o2 -> compareValues(o2.holderName, o1.holderName) })
      )

      paymentMethods.addAll(bankAccounts
        .map {
          // bankCode2 carries the bank's name, which becomes the first half of maskedNumber.
          // bankName2 carries registeredBankAccountCode, the value the selection step compares
          // with the default card id.
          BankAccount(
            bankCode2 = if (it.bankName.isNullOrEmpty() && it.bankCode == "9999") "テスト銀行"
            else it.bankName,
            accountNumber = it.accountNo,
            bankName2 = it.registeredBankAccountCode,
            holderName = it.accountHolder.orEmpty(),
            paymentMethodId = it.paymentMethodId.orEmpty(),
            cardBrand = CardBrand.BANK
          )
        }
      )

      dPays?.let { dPay ->
        paymentMethods.add(DPayPaymentMethod(
          bankID = dPay.customerId.orEmpty(),
          bankName = dPay.number.orEmpty(),
          holderName = dPay.email.orEmpty()
        ))
      }
    }

    // This matches bankName, which is storecardDesignatedCode for cards, registeredBankAccountCode
    // for bank accounts and the number for dPay. Every match stays selected.
    paymentMethods.forEach { paymentMethod ->
      paymentMethod.selected = paymentMethod.bankName == defaultCardId
    }
    if (paymentMethods.size > 1) {
      // A stable sort that places selected entries first, because true compares above false. For
      // example, [A, B*, C] becomes [B*, A, C].
      paymentMethods.sortWith(Comparator { o1, o2 -> compareValues(o2.selected, o1.selected) })
    }
    // Fall back to the first entry when no method matches the default card
    val hasDefaultCard = paymentMethods.any { pm -> pm.selected }
    if (hasDefaultCard.not() && paymentMethods.isNotEmpty()) {
      paymentMethods[0].selected = true
    }
  }

  /**
   * Each read builds a new list, so adding or removing items in it leaves paymentMethods
   * unchanged.
   */
  val creditCards get() = paymentMethods.filterIsInstanceTo(ArrayList<CreditCard>())

  val bankAccounts get() = paymentMethods.filterIsInstanceTo(ArrayList<BankAccount>())

}
