/*
 * Starts two independent loads through the SMS view model's auth manager. Enabling the payment
 * feature sends its result to onTransactionLoaded and drops errors after logging them. Loading the
 * payment state emits the OTP-sent event when it completes, and both subscriptions are tied to the
 * view model's disposables.
 */
package app.onboarding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class OnboardingLoadAction(val viewModel: SmsAuthViewModel) : () -> Unit {

    override fun invoke() {
        //enable payment feature
        val load = with(viewModel) {
            authManager.enablePaymentFeature(true)
                    .doOnError(EnablePaymentErrorLogger)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(viewModel::onTransactionLoaded, { })
        }
        load.addTo(viewModel.disposables)

        //load payment state
        val payment = with(viewModel) {
            authManager.loadPaymentState(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete()
                    .subscribeBy(onComplete = OnboardingEmitAction(viewModel))
        }
        payment.addTo(viewModel.disposables)
    }
}
