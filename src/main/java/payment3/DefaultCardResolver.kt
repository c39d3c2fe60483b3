/*
 * Builds a PaymentMethodList from the fetched accounts and a stored default name, then decides
 * which default name to report. A name that matches an item's bankName is kept. Otherwise the
 * manager's default is updated, and either the selected item's name or an empty name is reported,
 * depending on clearDefault.
 */
package payment3

import app.domain.PaymentMethodList
import payment.AccountResult
import timber.log.Timber

class DefaultCardResolver(
    val manager: PaymentDataManager,
    val clearDefault: Boolean
): Function1<Pair<AccountResult, String?>, Pair<PaymentMethodList, String?>> {

    override fun invoke(items: Pair<AccountResult, String?>): Pair<PaymentMethodList, String?> {
        val accounts = items.first
        val defaultCard = items.second
        Timber.d("getDefaultCard accounts = $accounts")
        Timber.d("getDefaultCard  = $defaultCard")
        val default = defaultCard ?: ""
        val cardItems = PaymentMethodList(accounts, default)
        // An empty list returns the stored name as given, null included, without touching the
        // manager.
        if (cardItems.paymentMethods.isEmpty()) {
            return Pair(cardItems, defaultCard)
        }
        if (default.isEmpty() || cardItems.paymentMethods.find { x -> x.bankName == default } == null) {
            Timber.d("getPaymentCards t: $default , ${cardItems.paymentMethods.map { it.bankName }}")
            // For example, with stored "X" and names [A, B] where B is selected, clearDefault true
            // reports B and emits B on selectedPaymentMethodSubject, while false reports an empty
            // name.
            if (this.clearDefault) {
                val selected = cardItems.paymentMethods.find { it.selected }
                this.manager.updateDefaultPaymentMethod(selected?.bankName ?: "", true).subscribe().dispose()
                if (selected != null) this.manager.selectedPaymentMethodSubject.onNext(selected)
                return Pair(cardItems, selected?.bankName ?: "")
            } else {
                this.manager.updateDefaultPaymentMethod("", true).subscribe().dispose()
                return Pair(cardItems, "")
            }
        } else {
            return Pair(cardItems, defaultCard)
        }
    }

}
