package app.domain

import app.forms.CardBrand
import java.io.Serializable
import timber.log.Timber

sealed class PaymentMethod(val type: BankType,
                           val holderName: String?,
                           var selected: Boolean = false,
                           val bankCode: String?,
                           val bankName: String?,
                           val cardBrand: CardBrand,
                           val number: String?,
                           val active: Boolean?) : Serializable {

  /** The method's registered code (its payment method id, kept in bankCode), under the names the pay screen reads. */
  val code: String? get() = bankCode
  val cardId: String? get() = bankCode
  val id: String? get() = bankCode

  /** The card view's label: the bank's name, else the short number. */
  fun getLabel(): String? = bankName ?: getShortNumber()

  /** The method's kind, under the name the pay screen reads. */
  val bankType: BankType get() = type

  /**
   * Keeps at most the last eight characters, so "1234567890" becomes "34567890"; a null number
   * gives an empty string.
   */
  fun getShortNumber(): String? {
    return (this.number ?: "").let { number ->
      when {
        number.isEmpty() -> ""
        number.length > 8 -> number.slice(number.length - 8 until number.length)
        else -> number
      }.also { Timber.d("getShortNumber : $it , is $type") }
    }
  }
}
