package com.quamenix.uqpay.screens.registration.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.events.AnalyticsEvent
import app.forms.CvvErrorDialog
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a credit card: the form's formatting and validation rules as the user types. */
@RunWith(RobolectricTestRunner::class)
class CardRegistrationTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
