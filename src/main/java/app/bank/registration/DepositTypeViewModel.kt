package app.bank.registration

import app.payment2.ErrorViewModel
import io.reactivex.subjects.PublishSubject

class DepositTypeViewModel : ErrorViewModel() {
    /**
     * Carries each deposit type confirmed in the dialog to subscribers.
     */
    val depositType = PublishSubject.create<DepositType>()
}
