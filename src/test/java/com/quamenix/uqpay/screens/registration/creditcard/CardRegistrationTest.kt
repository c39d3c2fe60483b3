package com.quamenix.uqpay.screens.registration.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.events.AnalyticsEvent
import app.forms.CvvErrorDialog
import app.injection.ApplicationComponent
import app.payment.PaymentAccountType
import app.payment.error.Secure3dErrorDialog
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a credit card: the form's formatting and validation rules as the user types. */
@RunWith(RobolectricTestRunner::class)
class CardRegistrationTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRegisterButtonSendsTheCardThroughTheWalletWhichRefusesAnUnregisteredAccount() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        // The test's own calls: the member signs in and registers a wallet.
        ApplicationComponent(app).paymentAccountRepositoryProvider.get().authenticateCode("code", "verifier", null, null, false, false).blockingGet()
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        val wallet = form.viewModel.manager
        wallet.service.api.createUqpayAccount(wallet.service.session.getRegion(), wallet.service.session.getLocale(),
            PaymentAccountType(wallet.fetchAccessToken().blockingGet())).blockingAwait()
        val b = form.binding
        b.cardNumberInput.setText("4012888888881881"); b.expiryInput.setText("0830"); b.securityCodeInput.setText("737")
        b.cardholderNameInput.setText("HANAKO SATO"); idle()
        b.executePendingBindings()
        assertEquals(activity.getString(R.string.text_register), b.countText.text.toString())
        b.countText.performClick()
        val end = System.currentTimeMillis() + 10000
        while (form.childFragmentManager.fragments.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        // The payment SDK stand-in refuses the card of an account it does not hold; the form says so and stays.
        val dialog = form.childFragmentManager.fragments.filterIsInstance<Secure3dErrorDialog>().single()
        assertEquals("No payment account is registered.", dialog.requireArguments().getString("message"))
        assertFalse(activity.isFinishing)
        wallet.refreshPaymentAccounts().blockingAwait()
        assertTrue(wallet.paymentMethods().blockingFirst().creditCards.isEmpty())
    }

    @Test
    fun registerIsEnabledOnlyWhenEveryFieldIsValid() {
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        assertEquals(form, activity.supportFragmentManager.findFragmentById(R.id.card_registration_container))
        val model = form.viewModel
        val b = form.binding
        assertFalse(model.registerEnabled.get())

        b.cardNumberInput.setText("4111111111111111"); idle()
        b.expiryInput.setText("0728"); idle()
        b.securityCodeInput.setText("123"); idle()
        b.cardholderNameInput.setText("TARO YAMADA"); idle()
        assertEquals("4111 1111 1111 1111", model.cardNumber.get())
        assertEquals("07/28", model.expiryDate.get())
        assertTrue(model.registerEnabled.get())

        b.expiryInput.setText("13/28"); idle()
        assertTrue(model.expiryInvalid.get())
        assertFalse(model.registerEnabled.get())
        b.expiryInput.setText("12/28"); idle()
        b.securityCodeInput.setText("12"); idle()
        assertFalse(model.registerEnabled.get())
    }

    @Test
    fun anUnknownBrandIsFlaggedOnceSevenCharactersAreTyped() {
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        form.binding.cardNumberInput.setText("99999"); idle()
        assertFalse(form.viewModel.cardNumberInvalid.get())
        form.binding.cardNumberInput.setText("9999999999"); idle()
        assertTrue(form.viewModel.cardNumberInvalid.get())
        form.binding.cardNumberInput.setText("3530111333300000"); idle()
        assertFalse(form.viewModel.cardNumberInvalid.get())
    }

    @Test
    fun afterTooManySecurityCodeFailuresTheErrorsOkClosesTheForm() {
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        // The registration's error handler reports the security code failed too often.
        form.viewModel.successEvent.onNext(AnalyticsEvent.instance)
        idle()
        val dialog = form.childFragmentManager.fragments.filterIsInstance<CvvErrorDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
