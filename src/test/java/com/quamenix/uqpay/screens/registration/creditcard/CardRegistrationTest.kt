/*
 * Tests the card registration screen under Robolectric. Text is typed into the form's bound
 * fields, and the test checks the view model's formatted values and validity flags, whether the
 * register control accepts clicks, and the result the activity closes with. One test registers a
 * card through the wallet manager against LocalBackend, which a class rule shares across the
 * class. Another invokes CardRegisterAction directly to check the error raised without a wallet.
 */
package com.quamenix.uqpay.screens.registration.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.events.AnalyticsEvent
import app.forms.CvvErrorDialog
import app.payment.CyvotecResultBase
import app.payment.PaymentAccountType
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import io.reactivex.Single
import jp.cyvotec.sppay.sdk.api.account.credit.CSPAccountCreditDelegate
import jp.cyvotec.sppay.sdk.dto.CSPResultDtoBase
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment3.CardRegisterAction

/** Adding a credit card: the form's formatting and validation rules as the user types, and its registration in the wallet. */
@RunWith(RobolectricTestRunner::class)
class CardRegistrationTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    @get:Rule val uncaught = host.NoUncaughtExceptions()

    /**
     * Runs every main-looper task that is due, so text watchers and bindings update before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCardFormTypedWithAValidCardAddsItToTheRegisteredWallet() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        // The test's own calls: the member signs in and registers a wallet.
        LocalBackend.signIn(app)
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        // registrationFragment!! fails if the activity did not attach the form.
        val form = activity.registrationFragment!!
        val wallet = form.viewModel.manager
        // Creating the wallet account takes the session's region and locale and an access token
        // fetched by the manager.
        wallet.service.api.createUqpayAccount(wallet.service.session.getRegion(), wallet.service.session.getLocale(),
            PaymentAccountType(wallet.fetchAccessToken().blockingGet())).blockingAwait()
        try {
            val b = form.binding
            // The card number typed here has 15 digits; the expiry 0830 is typed without a slash.
            b.cardNumberInput.setText("401288888888188"); b.expiryInput.setText("0830"); b.securityCodeInput.setText("737")
            b.cardholderNameInput.setText("HANAKO SATO"); idle()
            b.executePendingBindings()
            // A number one digit short keeps the register button from sending it.
            assertFalse(b.countText.isClickable)
            // One more digit, 16 in all, makes the number acceptable.
            b.cardNumberInput.setText("4012888888881881"); idle()
            b.executePendingBindings()
            // Once enabled, countText shows the register label.
            assertEquals(activity.getString(R.string.text_register), b.countText.text.toString())
            assertTrue(b.countText.isClickable)
            b.countText.performClick()
            val end = System.currentTimeMillis() + 15000
            // Waits for the registration to finish the activity.
            while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            wallet.refreshPaymentAccounts().blockingAwait()
            val card = wallet.paymentMethods().blockingFirst().creditCards.single()
            // The stored card shows only its last four digits, and the expiry 0830 comes back as
            // month 8 and year 30.
            assertEquals("************1881 HANAKO SATO 8/30", "${card.number} ${card.holderName} ${card.expirationMonth}/${card.expirationYear}")
        } finally {
            LocalBackend.leaveTheWallet()
        }
    }

    @Test
    fun theFormsCardRegistrationIsRefusedWithoutARegisteredWallet() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        // The form's card registration step, with no wallet: the payment SDK has no customer whose card it could take.
        val delegate = object : CSPAccountCreditDelegate() {
            override fun showWebPage(intent: Intent) {}
            override fun dismissWebPage(intent: Intent) {}
        }
        // Invokes the action directly with a successful SDK result and formatted card data,
        // bypassing the form's UI; the cast fails if invoke returns anything but a Single.
        val sent = CardRegisterAction(form.viewModel.manager, "4012 8888 8888 1881", "08/30", "737", "HANAKO SATO", delegate)
            .invoke(CyvotecResultBase(true, CSPResultDtoBase())) as Single<*>
        // test() subscribes, awaitDone waits up to 15 seconds, and single() requires exactly one
        // error.
        val error = sent.test().awaitDone(15, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertTrue(error is CspRegisterCardException)
        assertEquals("No payment account is registered.", error.message)
    }

    @Test
    fun registerIsEnabledOnlyWhenEveryFieldIsValid() {
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        assertEquals(form, activity.supportFragmentManager.findFragmentById(R.id.card_registration_container))
        val model = form.viewModel
        val b = form.binding
        // The empty form starts with registration disabled.
        assertFalse(model.registerEnabled.get())

        b.cardNumberInput.setText("4111111111111111"); idle()
        b.expiryInput.setText("0728"); idle()
        b.securityCodeInput.setText("123"); idle()
        b.cardholderNameInput.setText("TARO YAMADA"); idle()
        assertEquals("4111 1111 1111 1111", model.cardNumber.get())
        // The number is grouped in fours with spaces, and the expiry gets a slash, so 0728 becomes
        // 07/28.
        assertEquals("07/28", model.expiryDate.get())
        assertTrue(model.registerEnabled.get())

        // Month 13 sets expiryInvalid and disables registration.
        b.expiryInput.setText("13/28"); idle()
        assertTrue(model.expiryInvalid.get())
        assertFalse(model.registerEnabled.get())
        b.expiryInput.setText("12/28"); idle()
        // With the expiry corrected, a two-digit security code still keeps registration disabled.
        b.securityCodeInput.setText("12"); idle()
        assertFalse(model.registerEnabled.get())
    }

    @Test
    fun theFormsUpArrowClosesItCancelled() {
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        // The toolbar is treated as a ViewGroup so its children can be searched for the navigation
        // ImageButton.
        val toolbar = activity.registrationFragment!!.binding.toolbar as android.view.ViewGroup
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().first().performClick()
        idle()
        assertTrue(activity.isFinishing)
        // RESULT_CANCELED is also the default result, so this holds unless some other result was
        // set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anUnknownBrandIsFlaggedOnceSevenCharactersAreTyped() {
        val activity = Robolectric.buildActivity(CardRegistrationActivity::class.java).setup().get()
        idle()
        val form = activity.registrationFragment!!
        // Five digits are not flagged, even for an unknown brand.
        form.binding.cardNumberInput.setText("99999"); idle()
        assertFalse(form.viewModel.cardNumberInvalid.get())
        // Ten digits of the same unknown prefix set cardNumberInvalid.
        form.binding.cardNumberInput.setText("9999999999"); idle()
        assertTrue(form.viewModel.cardNumberInvalid.get())
        // A 16-digit number of a brand the form accepts clears the flag again.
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
        // single() requires exactly one CvvErrorDialog among the form's child fragments.
        val dialog = form.childFragmentManager.fragments.filterIsInstance<CvvErrorDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
