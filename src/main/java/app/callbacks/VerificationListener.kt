/*
 * Handles the verification screen's back, close and toggle actions for the hosting screen.
 * Enabling the toggle subscribes to the login subject so that each login value reaches a
 * RegistrationCompleteHandler. Disabling it opens a verification-done deep link instead.
 */
package app.callbacks

import app.catalogue.ErrorInfo
import app.catalogue.ErrorState
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.fragNavController
import com.dorritor.ja.catalogue.ext.showErrorState
import io.reactivex.rxkotlin.addTo
import observables.SubjectObservable
import payment3.RegistrationCompleteHandler
import io.reactivex.rxkotlin.subscribeBy
import app.payment2.ScreenController as VerificationView
import io.reactivex.android.schedulers.AndroidSchedulers

class VerificationListener(
  private val screen: FlutterSingleContainerFragment
) : VerificationView.ActionListener {
  override fun onBack() {
    screen.memberViewModel.membershipUseCase.onBack()
  }

  override fun onClose() {
    // When there is no navigation controller, closing does nothing.
    val controller = screen.fragNavController ?: return
    controller.backStack.popFragment(controller.transactionOptions)
  }

  override fun onToggled(enabled: Boolean) {
    if (enabled) {
      // Clearing first disposes every earlier subscription held in screen.disposables, so repeated
      // toggles do not pile up subscribers.
      screen.disposables.clear()
      val dataManager = screen.paymentDataManager
      val completeHandler = RegistrationCompleteHandler(dataManager)
      // The stored login flag is pushed into the subject before the subscription below is made.
      dataManager.loginSubject.onNext(dataManager.accountPreferences.isLoggedIn())
      // Values are observed on the main thread. Errors show an error state only while the view is
      // still attached, and the subscription is kept in screen.disposables.
      SubjectObservable(dataManager.loginSubject)
            .observeOn(AndroidSchedulers.mainThread())
            .map { isLoggedIn -> isLoggedIn }
            .subscribeBy(onError = { e ->
              if (screen.view?.rootView != null) {
                // The error is wrapped with the LINKAGE connection state and the UNDEFINED type,
                // then shown with the 503 description text.
                val errorState = ErrorState(
                  false,
                  null,
                  null,
                  null,
                  ErrorInfo(e, ErrorInfo.ConnectionState.LINKAGE, null, ErrorInfo.ErrorType.UNDEFINED),
                  null
                )
                val rootView = screen.requireView().rootView
                screen.showErrorState(errorState, rootView, screen.memberViewModel, screen.networkStateObserver, screen.requireContext().getString(R.string.text_503_error_description_1))
              }
            }, onNext = completeHandler::invoke)
            .addTo(screen.disposables)

    } else {
      screen.navigator.openWebPage("exampleapp://email_verification_done", null)
    }
  }
}
