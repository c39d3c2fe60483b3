/*
 * Holds the data managers and event subjects shared by the payment screens. Handlers such as
 * SignalEmitter, ZeroArgSignalEmitter and ErrorSignalHandler push signals, and
 * CardDeactivateFragment turns them into navigation and dialogs. PublishSubject does not replay,
 * so an event sent before anyone subscribes is lost.
 */
package payment

import app.account2.LinkageContract
import payment3.PaymentDataManager
import app.events.AnalyticsEvent
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import app.payment2.ErrorViewModel
import app.payment2.ScreenController
import io.reactivex.subjects.PublishSubject

class PaymentViewModel(
    val accountDataManager: LinkageContract<PaymentMember, PaymentAccountSetting>,
    paymentCallback: ScreenController,
    val paymentDataManager : PaymentDataManager
) :  ErrorViewModel(){


    /**
     * Each onNext leads CardDeactivateFragment to reset the pager and then go back.
     */
    val cardEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val confirmEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val completeEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    val cancelEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()

}
