/*
 * Runs the bank-account and carrier registration activities under Robolectric without a backend
 * rule, so the bank list fetch fails. The tests push selections and events into view models to
 * move between fragments. Carrier tests feed the page's WebViewClient a finished URL, or the
 * redirect from sendCarrierCode, then poll with real sleeps and looper draining for up to 15
 * seconds until the activity finishes. One test starts its own BackendServer and sets a system
 * property to its address, clearing the property and stopping the server in finally.
 */
package com.quamenix.uqpay.screens.registration.bankaccount

import android.os.Looper
import app.bank.registration.BankAgreementFragment
import app.bank.registration.BankInputFormFragment
import app.bank.registration.BankSelectionFragment
import app.domain.Bank
import app.events.AnalyticsEvent
import com.dorritor.ja.catalogue.R
import docomo.registration.DocomoRegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a bank account (bank list, its terms, the form) and a carrier payment account. */
@RunWith(RobolectricTestRunner::class)
class AccountRegistrationTest {

    @get:Rule val uncaught = host.NoUncaughtExceptions()

    // Some wallet screens re-bind or animate on every frame, so the main looper runs a bounded number of tasks.
    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    @Test
    fun aChosenBankLeadsThroughItsTermsToTheForm() {
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).create().start().resume().get()
        idle()
        val fm = activity.supportFragmentManager
        val selection = fm.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment
        // No server: the bank list fetch fails, loading ends and no bank is listed.
        val end = System.currentTimeMillis() + 15000
        // Polls until the failed fetch clears the loading flag, or until 15 seconds pass.
        while (selection.viewModel.isLoading.get() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertFalse(selection.viewModel.isLoading.get())
        assertTrue(selection.viewModel.allBanks.isEmpty())

        // A bank pushed by hand stands in for the empty list; its code must reach the terms page
        // and the form that follows.
        selection.viewModel.bankSelection.onNext(Bank(null, "0005", "テスト銀行", "テストギンコウ", "https://terms.example/0005"))
        idle()
        val agreement = fm.findFragmentById(R.id.bank_registration_container) as BankAgreementFragment
        assertEquals("0005", agreement.requireArguments().getString("bankCode"))
        // The terms page opens with its terms already marked as accepted.
        assertTrue(agreement.viewModel.termsAccepted.get())

        // The analytics event object is just the signal value; emitting it opens the input form.
        agreement.viewModel.openBankInputForm.onNext(AnalyticsEvent)
        idle()
        // The form is looked up by its tag rather than by container.
        val form = fm.findFragmentByTag("BankInputForm") as BankInputFormFragment
        assertEquals("0005", form.requireArguments().getString("bankCode"))
        assertEquals("テスト銀行", form.requireArguments().getString("bankName"))
    }

    private fun openCarrierLogin(): Pair<DPayRegistrationActivity, DocomoRegistrationFragment> {
        // create/start/resume without setup(), so the activity is never made visible.
        val activity = Robolectric.buildActivity(DPayRegistrationActivity::class.java).create().start().resume().get()
        idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.bank_registration_container) as DocomoRegistrationFragment
        return activity to page
    }

    @Test
    fun carrierLoginIsPostedAsAForm() {
        val (_, page) = openCarrierLogin()
        // The page's start address is the carrier's authorize endpoint, and the header below makes
        // the page post it as a form.
        assertTrue(page.requireArguments().getString("url")!!.contains("/authorize"))
        assertEquals("application/x-www-form-urlencoded", page.viewModel.headers["Content-Type"])
    }

    @Test
    fun aCompletedCarrierPageThatTheServerCannotRegisterClosesWithTheError() {
        val (activity, page) = openCarrierLogin()
        val web = page.binding.webView
        // Sends the completion address with a token in its fragment. With no server behind it,
        // registration fails, and the screen must close as cancelled and show the error.
        shadowOf(web).webViewClient.onPageFinished(web, "https://shop.example/uqpay/dpay/reception_completion#sStkn=abc%3D")
        val end = System.currentTimeMillis() + 15000
        while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(page.childFragmentManager.fragments.any { it is app.dialog.AlertDialogFragment })
    }

    @Test
    fun aCarrierCodeTheTokenHostRefusesClosesWithTheError() {
        // The token host is the backend stand-in, which refuses a code while no member is signed in.
        val server = backendstub.BackendServer.start(0, backendstub.BackendServer.loadData())
        // Set before the activity opens and cleared in finally, so no later test sees this
        // server's address.
        System.setProperty("backend.url", server.baseUrl())
        try {
            val (activity, page) = openCarrierLogin()
            sendCarrierCode(page)
            val end = System.currentTimeMillis() + 15000
            while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            assertTrue(activity.isFinishing)
            assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
            assertTrue(page.childFragmentManager.fragments.any { it is app.dialog.AlertDialogFragment })
        } finally {
            System.clearProperty("backend.url")
            server.stop()
        }
    }

    @Test
    fun aCancelledCarrierPageShowsTheErrorAndStays() {
        val (activity, page) = openCarrierLogin()
        val web = page.binding.webView
        // A cancelled carrier page shows the error but keeps the screen open, unlike a failed
        // completion.
        shadowOf(web).webViewClient.onPageFinished(web, "https://shop.example/uqpay/dpay/authentication_cancellation")
        idle()
        assertFalse(activity.isFinishing)
        assertTrue(page.childFragmentManager.fragments.any { it is app.dialog.AlertDialogFragment })
    }
}
