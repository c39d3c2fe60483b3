/*
 * Handles a successful login result. If the account changed, it marks the device id as invalidated
 * and notifies registrationSubject; it then hides the loading indicator. It returns a Completable
 * that resets the session, saves the member id, and marks the account as linked. Only when
 * mergeNotifyFlag is "merged" does it also clear the cart and save an empty session id.
 * ActionRunnable 21 runs on completion. The steps before the return happen at call time, ahead of
 * the returned chain.
 */
package app.login

import app.action2.ActionRunnable
import app.oblanex.StringUtils
import app.domain.DeviceIdStatus
import logging.Logger2
import app.settings.SingletonHolder
import app.storelist.model.MemberBusinessModel

class LoginResultHandler(
    private val viewModel: LoginViewModel
) : (MemberBusinessModel) -> Any? {

    override fun invoke(data: MemberBusinessModel): Any? {
        Logger2.instance.log("Login result : $data")
        val data1 = data.changeAccount
        val viewModel = viewModel

        if (data1) {
            viewModel.paymentDataManager.setDeviceIdStatus(DeviceIdStatus.INVALIDATED)
            viewModel.registrationSubject.onNext(SingletonHolder.instance)
        }

        viewModel.hideLoading2()

        val sessionState = viewModel.accountPreferencesDataManager

        val merge = sessionState.resetSession()
            .andThen(sessionState.saveMemberId(data.memberId))
                .andThen(
                    if (StringUtils.isNotEmpty(data.mergeNotifyFlag)) {
                        // Any other non-empty flag value and an empty flag both fall through to an
                        // already-completed step.
                        if (data.mergeNotifyFlag == "merged") {
                            sessionState.clearCart()
                        } else {
                            io.reactivex.Completable.complete()
                        }
                    } else {
                        io.reactivex.Completable.complete()
                    }
                )
                .andThen(
                    if (StringUtils.isNotEmpty(data.mergeNotifyFlag)) {
                        if (data.mergeNotifyFlag == "merged") {
                            sessionState.saveSessionId("")
                        } else {
                            io.reactivex.Completable.complete()
                        }
                    } else {
                        io.reactivex.Completable.complete()
                    }
                )
        return  merge.andThen(sessionState.saveLinked(true))
                .doOnComplete(ActionRunnable(viewModel, 21))
    }
}
