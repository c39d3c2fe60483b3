/*
 * Decides what a tap on the payment card does from the card view mode current at the moment of the
 * tap: nothing, a dialog, the sign-up landing or the card list screen. The event passed in does
 * not affect the choice.
 */
package app.callbacks

import android.content.Intent
import app.paycard.MaintenanceDialog
import app.paycard.PaymentInfoDialog
import app.paycard.PaymentScreenMode
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import kotlin.jvm.internal.Lambda
import logging.Logger2
import app.events.AnalyticsEvent
import util.AppSettings

class PaymentCardClickHandler(
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<AnalyticsEvent, Unit> {
  override fun invoke(p1: AnalyticsEvent) {
    Logger2.setTag("UQPAY")
    Logger2.log("paymentCardClicked CardViewMode = ${screen.paymentCardViewModel.cardViewMode.mode}")
    when (screen.paymentCardViewModel.cardViewMode.mode) {
      // While the card is loading, taps are ignored.
      PaymentScreenMode.MODE_LOADING -> Unit
      // Both maintenance modes show the maintenance dialog through the child fragment manager with
      // an empty tag.
      PaymentScreenMode.MODE_MAINTENANCE, PaymentScreenMode.MODE_PAY_UNREGISTERED_MAINTENANCE -> AppSettings.showDialog(MaintenanceDialog(), screen.childFragmentManager, "")
      // Clears the registration block and then asks for the sign-up's onboarding page (the landing request's false).
      PaymentScreenMode.MODE_PAY_UNREGISTERED -> screen.paymentCardViewModel.paymentDataManager.apply {
        isRegistrationBlocked = false
        openLandingSubject.onNext(false)
      }

      // The else branch also opens CardListActivity, so any mode not named above lands on the card
      // list too.
      PaymentScreenMode.MODE_PAYMENT_NOT_SET -> screen.requireActivity().startActivity(Intent(screen.context, CardListActivity::class.java))
      PaymentScreenMode.MODE_PAYMENT_ERROR, PaymentScreenMode.MODE_PAYMENT_REGISTRATION_BLOCKED -> AppSettings.showDialog(PaymentInfoDialog(), screen.childFragmentManager, "")
      else -> screen.requireActivity().startActivity(Intent(screen.context, CardListActivity::class.java))
    }

  }
}
