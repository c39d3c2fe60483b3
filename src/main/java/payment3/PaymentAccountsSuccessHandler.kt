/*
 * Handles a successful account fetch by matching the stored designated ID against the bank
 * accounts, credit cards and dPay entries. The matching default payment method is saved to shared
 * preferences, or removed from them, and then published on defaultCardMethodSubject. When nothing
 * matches, an entry with empty fields is published instead, so subscribers get a value either way.
 * The full account list is published after the default on every success.
 */
package payment3

import com.quamenix.data.common.entity.SPAResponseT
import com.google.gson.Gson
import app.domain.DefaultPaymentMethod
import payment.AccountResult
import timber.log.Timber

class PaymentAccountsSuccessHandler(
    val manager: PaymentDataManager
): Function1<SPAResponseT<AccountResult>, Unit> {

    override fun invoke(response: SPAResponseT<AccountResult>) {
        Timber.d("PaymentDataManager::SUCCESS::fetchPaymentAccounts")
        val data = response.result
        val localStorage = this.manager.local
        val pref = localStorage.sharedPreferences
        val defaultId = pref.getString("designated_id", "")
        // The result is rebuilt from the response's three lists, so a null result gives an
        // AccountResult of three nulls and no default match.
        val accountList = AccountResult(data?.bankAccounts, data?.creditCards, data?.dPay)
        Timber.d("PaymentDataManager::default: $defaultId, list : $accountList")
        // Each list contributes at most its first match: bank accounts compare
        // registeredBankAccountCode, and the other two compare storecardDesignatedCode.
        val b = data?.bankAccounts?.firstOrNull { m -> m.registeredBankAccountCode == defaultId }
        val c = data?.creditCards?.firstOrNull { m -> m.storecardDesignatedCode == defaultId }
        val d = data?.dPay?.firstOrNull { m -> m.storecardDesignatedCode == defaultId }
        var defaultCard: DefaultPaymentMethod? = null
        b?.also { x ->
            defaultCard = DefaultPaymentMethod(
                defaultPaymentMethodCode = x.registeredBankAccountCode ?: "",
                defaultPaymentMethod = "UQPAY_BANK",
                paymentMethodId = x.paymentMethodId ?: ""
            )
        }
        // Later blocks overwrite earlier ones, so a dPay match beats a credit card match, and a
        // credit card match beats a bank match.
        c?.also { x ->
            defaultCard = DefaultPaymentMethod(
                defaultPaymentMethodCode = x.storecardDesignatedCode ?: "",
                defaultPaymentMethod = "UQPAY_CREDIT_CARD",
                paymentMethodId = x.paymentMethodId ?: ""
            )
        }
        d?.also { x ->
            defaultCard = DefaultPaymentMethod(
                defaultPaymentMethodCode = x.storecardDesignatedCode ?: "",
                defaultPaymentMethod = "UQPAY_D_PAY",
                paymentMethodId = x.paymentMethodId ?: ""
            )
        }
        Timber.d("PaymentDataManager::defaultPayment : $defaultCard")
        defaultCard?.also { card ->
            val defaultPayment = Gson().toJson(card)
            Timber.d("putDefaultCard : $defaultPayment")
            // The chosen entry is stored as Gson JSON under default_card, tagged with the matching
            // list's type string.
            pref.edit().putString("default_card", defaultPayment).apply()
            this.manager.defaultCardMethodSubject.onNext(card)
        } ?: run {
            Timber.d("removeDefaultCard")
            pref.edit().remove("default_card").apply()
            this.manager.defaultCardMethodSubject.onNext(DefaultPaymentMethod("", "", ""))
        }
        // The account list goes out only after defaultCardMethodSubject has received the new
        // default.
        this.manager.accountsSubject.onNext(accountList)
    }
}
