package app.payment

import app.payment2.ErrorViewModel
import app.payment2.ScreenDependencies
import io.reactivex.Scheduler
import payment3.PaymentDataManager

/**
 * View model of the payment web screen: holds the screen's endpoint and request context, the payment
 * manager and the schedulers its work subscribes and observes on.
 */
class PaymentScreenPresenter(
    val dependencies: ScreenDependencies,
    val manager: PaymentDataManager,
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler
) : ErrorViewModel()
