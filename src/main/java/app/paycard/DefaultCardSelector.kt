/*
 * Picks the default payment method from a fetched list and a stored default id. It rebuilds the
 * view model's paymentAccounts from each method's bankName and then matches the stored id against
 * those names. Every branch except the unknown-id branch calls setDefaultCard, observes it on the
 * main thread, swallows its errors and keeps the subscription in the view model's disposables.
 */
package app.paycard

import app.domain.CreditCard
import app.domain.PaymentMethod
import app.domain.PaymentMethodList
import kotlin.jvm.internal.Lambda
import logging.Logger2
import util.BooleanParser
import io.reactivex.android.schedulers.AndroidSchedulers

class DefaultCardSelector(private val viewModel: PaymentCardViewModel) :
    Lambda<PaymentMethod>(1), (Pair<PaymentMethodList, String>) -> PaymentMethod {

    override fun invoke(pair: Pair<PaymentMethodList, String>): PaymentMethod {
        val paymentMethodList = pair.first
        val defaultCardIdInside = pair.second
        viewModel.isDefaultCardSet = true
        val accounts = viewModel.paymentAccounts
        if (accounts.isNotEmpty()) {
            val totalSize = paymentMethodList.bankAccounts.size + paymentMethodList.creditCards.size
            // Clears the cache when it holds fewer ids than bank accounts plus credit cards. For
            // example, 2 cached against 1 + 3 = 4 are cleared, while 5 cached are kept and the new
            // names are appended.
            if (accounts.size < totalSize) accounts.clear()
        }
        val paymentMethods = paymentMethodList.paymentMethods
        val list = ArrayList<String>(paymentMethods.size)
        val iterator = paymentMethods.iterator()
        while (iterator.hasNext()) {
            list.add(iterator.next().bankName ?: "")
        }
        Logger2.log("getDefaultCard BFF code list : $list")
        accounts.addAll(list)
        Logger2.log("getDefaultCard $defaultCardIdInside cardIdList= $accounts")

        // A non-empty stored id that is found in no cached or fetched name yields a card with an
        // empty bankName, and nothing is written.
        if (defaultCardIdInside.isNotEmpty() && !accounts.contains(defaultCardIdInside)) {
            return CreditCard(bankName = "")
        }

        val defaultCard: PaymentMethod = paymentMethods
            .firstOrNull { it.bankName == defaultCardIdInside }
            ?: return CreditCard().also {
                val disposable =
                    viewModel.paymentDataManager.setDefaultCard("", false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe()
                BooleanParser.addTo(disposable, viewModel.disposables)
            }

        // Reached only when some method's bankName equals the stored id. With an empty id and a
        // card already shown, the default is cleared and a blank card is returned.
        if (viewModel.cardInfo.get()?.bankName != null && defaultCardIdInside.isEmpty()) {
            return CreditCard().apply {
                val disposable =
                    viewModel.paymentDataManager.setDefaultCard("", false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe()
                BooleanParser.addTo(disposable, viewModel.disposables)
            }
        }

        val disposable = viewModel.paymentDataManager.setDefaultCard(defaultCard.bankName ?: "", defaultCard.bankName != defaultCardIdInside)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe()
        BooleanParser.addTo(disposable, viewModel.disposables)
        return defaultCard
    }
}
