/*
 * Holds the agreement screen's state: the bank name and terms flag that the fragment fills on
 * attach, plus two subjects whose events the fragment turns into navigation.
 */
package app.bank.registration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.events.AnalyticsEvent
import app.payment2.ErrorViewModel
import io.reactivex.subjects.PublishSubject

class BankAgreementViewModel : ErrorViewModel() {
    val bankName = ObservableField<String>()
    val termsAccepted = ObservableBoolean(true)
    val openTermsBank = PublishSubject.create<AnalyticsEvent>()
    val openBankInputForm = PublishSubject.create<AnalyticsEvent>()
}
