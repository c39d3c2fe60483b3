/*
 * Starts card registration when invoked. A pending device-id status from the manager skips the
 * network work and is published as the result. Otherwise it chains access token, card registration
 * request, registration code, a further access token, card registration and activation into one
 * stream. The stream runs on the IO scheduler and is observed on the main thread. The steps read
 * and write shared view-model state, so their order matters, and the success handler ends loading.
 */
package app.forms

import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class RegisterCardFlow(
    private val viewModel: RegisterCardViewModel,
    private val delegate: CSPAccountCreditDelegate
) : () -> Unit {

    override fun invoke() {
        // Use the pending result, if any
        val status = viewModel.manager.pendingDeviceIdStatus()
        // No stream starts here, so loading is cleared directly and the status is published as the
        // result.
        if (status != null) {
            // there should be no loading state
            viewModel.registrationResultEvent.onNext(status)
            viewModel.loading.set(false)
        } else {
            // start loading state
            viewModel.loadingEvent.onNext(true)
            // reset disposables
            val disposables = viewModel.disposables
            // Clearing disposes any chain still running from an earlier invocation before the new
            // one is added.
            disposables.clear()
            // stream
            val responseStream = viewModel.manager.getAccessTokenStream()
                .doOnSubscribe(CompletionHandler(viewModel))
                .doOnError(AccessTokenErrorLogger)
                .flatMap(GetAccessTokenAction(viewModel))
                .doOnError(RegisterCardErrorLogger)
                .flatMap(RegistrationCodeHandler(viewModel))
                .doOnError(AccessTokenFailureLogger)
                .flatMap(CreateCardRegisterRequestAction(viewModel, delegate))
                .flatMapCompletable(ActivationDataAction(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // define errors flow and success action
            responseStream.subscribeBy(
                CardRegisterErrorHandler(viewModel),
                RegisterSuccessAction(viewModel)
            ).addTo(disposables)
        }
    }
}
