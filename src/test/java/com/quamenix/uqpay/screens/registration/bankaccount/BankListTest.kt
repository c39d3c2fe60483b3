/*
 * Drives the bank-account and carrier registration screens under Robolectric against LocalBackend,
 * which the class rule shares across the whole class. Each test calls LocalBackend.startApp before
 * it builds an activity. Tests wait for asynchronous results by polling a condition with short
 * sleeps and idle() until a 15-second deadline passes; after that, the next lookup or assertion
 * fails. Screens move forward when values are pushed into view-model subjects such as
 * bankSelection, openBankInputForm and openTermsBank, and move back through back presses or the
 * toolbar's up button. Tests that create a wallet remove it again, in a finally block or at their
 * end, so later tests start without one.
 */
package com.quamenix.uqpay.screens.registration.bankaccount

import com.dorritor.ja.catalogue.all
import android.os.Looper
import app.bank.registration.BankAgreementFragment
import app.bank.registration.BankInputFormFragment
import app.bank.registration.BankSelectionFragment
import app.models.WebPageFragment
import app.domain.BankType
import app.events.AnalyticsEvent
import app.databinding.CardFormBinding
import app.payment.ActivationData
import app.payment.PaymentAccountType
import app.payment.RegisteredBankAccountInformation
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import docomo.registration.DocomoRegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a bank account with the bank list the backend serves, and a carrier payment account with its payment token. */
@RunWith(RobolectricTestRunner::class)
class BankListTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    /**
     * Runs queued main-looper tasks one at a time and skips a round whenever the looper is idle;
     * the cap of 300 rounds keeps a task that keeps posting new tasks from hanging the test.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    @Test
    fun theServedBankListKeepsEachBanksKindAndTerms() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        // create().start().resume() brings the activity to the resumed state without the visible()
        // step that setup() adds.
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).create().start().resume().get()
        val fm = activity.supportFragmentManager
        // The bank list is the first screen placed in the registration container.
        val selection = fm.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment
        // This one deadline is shared by both waits in the test, so time spent on the first wait
        // shortens the second.
        val end = System.currentTimeMillis() + 15000
        // Polls until the backend's bank list arrives; if it never does, first{} below throws
        // NoSuchElementException.
        while (selection.viewModel.allBanks.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        val bank = selection.viewModel.allBanks.first { it.bankCode == "0005" }
        assertTrue(bank.isMegaBank)
        // Emitting into bankSelection simulates a tap on a list row; it replaces the container's
        // fragment with the agreement screen.
        selection.viewModel.bankSelection.onNext(bank)
        idle()
        val agreement = fm.findFragmentById(R.id.bank_registration_container) as BankAgreementFragment
        // The agreement's termsUrl argument is built from the bank code, so 0005 gives
        // /terms/bank-0005.
        assertEquals("/terms/bank-0005", agreement.requireArguments().getString("termsUrl"))

        // Back from the terms: the list is shown again with its banks, and another pick opens that bank's terms.
        activity.onBackPressed()
        idle()
        // assertSame checks that the same fragment instance came back from the back stack, not a
        // newly built one.
        assertSame(selection, fm.findFragmentById(R.id.bank_registration_container))
        // The list's adapter can be empty right after returning, so this polls until it has items,
        // within the same deadline.
        while (selection.binding.recyclerView.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertTrue("no bank listed after going back", selection.binding.recyclerView.adapter!!.itemCount > 0)
        // A second pick with another bank code checks that the selection still navigates after
        // coming back.
        selection.viewModel.bankSelection.onNext(selection.viewModel.allBanks.first { it.bankCode == "0009" })
        idle()
        val second = fm.findFragmentById(R.id.bank_registration_container)
        // If the pick did not navigate, the message names the fragment shown instead.
        assertTrue("the pick stayed on ${second?.javaClass?.simpleName}", second is BankAgreementFragment)
        // The new agreement screen carries the second bank's code, 0009, in its arguments.
        assertEquals("0009", second!!.requireArguments().getString("bankCode"))
    }

    /** Taps the up arrow of the toolbar that [screen] shows. */
    private fun up(screen: androidx.fragment.app.Fragment) {
        // Clicks the first ImageButton inside the first Toolbar in the screen's view tree;
        // performClick goes through the same listener as a real tap, and an ImageButton placed
        // before the navigation button would be clicked instead.
        screen.requireView().all().filterIsInstance<androidx.appcompat.widget.Toolbar>().first().all().filterIsInstance<android.widget.ImageButton>().first().performClick()
        // Lets the navigation triggered by the click run before the caller checks the container.
        idle()
    }

    @Test
    fun eachStepsUpArrowGoesBackAStepAndTheListsClosesTheScreenCancelled() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        // setup() also runs visible(), unlike the create().start().resume() chain used elsewhere.
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val selection = fm.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment
        val end = System.currentTimeMillis() + 15000
        while (selection.viewModel.allBanks.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        selection.viewModel.bankSelection.onNext(selection.viewModel.allBanks.first { it.bankCode == "0009" })
        idle()
        val agreement = fm.findFragmentById(R.id.bank_registration_container) as BankAgreementFragment
        // Pushing AnalyticsEvent into openTermsBank simulates the terms tap, which shows a
        // WebPageFragment in the container.
        agreement.viewModel.openTermsBank.onNext(AnalyticsEvent)
        idle()
        // The web page's up arrow must return to the same agreement instance.
        up(fm.findFragmentById(R.id.bank_registration_container) as WebPageFragment)
        assertSame(agreement, fm.findFragmentById(R.id.bank_registration_container))
        // openBankInputForm opens the input form, which the test then finds by its tag
        // "BankInputForm" rather than by the container.
        agreement.viewModel.openBankInputForm.onNext(AnalyticsEvent)
        idle()

        // Each up arrow goes back one step: from the form to the agreement, and from the agreement
        // to the list.
        up(fm.findFragmentByTag("BankInputForm") as BankInputFormFragment)
        assertSame(agreement, fm.findFragmentById(R.id.bank_registration_container))
        up(agreement)
        assertSame(selection, fm.findFragmentById(R.id.bank_registration_container))
        // On the list, which is the first step, up finishes the activity instead of going back.
        up(selection)
        assertTrue(activity.isFinishing)
        // RESULT_CANCELED is also an Activity's default result, so this holds unless some other
        // result was set.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun theBankFormTypedAsItsBankAsksRegistersTheAccountInTheWallet() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).create().start().resume().get()
        val fm = activity.supportFragmentManager
        val selection = fm.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment
        // The test works through the same manager object that the screen's view model holds.
        val manager = selection.viewModel.manager
        // The test's own calls: the member signs in and registers the wallet on this device.
        LocalBackend.signIn(app)
        val session = manager.service.session
        // createUqpayAccount takes the session's region and locale and a freshly fetched access
        // token; the blocking calls make the test wait for the server before any UI step.
        manager.service.api.createUqpayAccount(session.getRegion(), session.getLocale(), PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()
        // The finally block removes the wallet even when an assertion fails, so other tests on the
        // shared backend start without it.
        try {
            val end = System.currentTimeMillis() + 15000
            while (selection.viewModel.allBanks.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            selection.viewModel.bankSelection.onNext(selection.viewModel.allBanks.first { it.bankCode == "0009" })
            idle()
            (fm.findFragmentById(R.id.bank_registration_container) as BankAgreementFragment).viewModel.openBankInputForm.onNext(AnalyticsEvent)
            idle()
            val form = fm.findFragmentByTag("BankInputForm") as BankInputFormFragment
            // Gets the form's data binding from its root view so the input fields can be set
            // directly.
            val b = androidx.databinding.DataBindingUtil.getBinding<CardFormBinding>(form.requireView())!!
            // The payment SDK's server says which fields this bank needs: the holder's kana name, branch and account.
            while (form.viewModel.inputInformation.get()?.branchCodeFlag != true && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            // Applies the just-received field flags to the views, so the branch field is bound
            // before text goes into it.
            b.executePendingBindings()
            // The holder's two name parts go into nameInput and numberInput, the field names the
            // binding gives.
            b.nameInput.setText("サトウ"); b.numberInput.setText("ハナコ")
            // A two-digit branch code is typed on purpose, with a seven-digit account number.
            b.branchCodeInput.setText("12"); b.accountNumberInput.setText("7654321")
            idle(); b.executePendingBindings()
            // With the branch code only two digits long, the register button does not accept
            // clicks.
            assertFalse(b.registerButton.isClickable)
            // A three-digit branch code makes every field valid.
            b.branchCodeInput.setText("123")
            idle(); b.executePendingBindings()
            assertEquals(activity.getString(R.string.text_register), b.registerButton.text.toString())
            assertTrue(b.registerButton.isClickable)
            b.registerButton.performClick()
            // Waits for the server's answer to finish the activity.
            while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
            manager.refreshPaymentAccounts().blockingAwait()
            // After a refresh, single() requires exactly one bank account; its maskedNumber joins
            // the bank's name and the typed account number 7654321.
            assertEquals("Northern Savings Bank 7654321", manager.paymentMethods().blockingFirst().bankAccounts.single().maskedNumber)
        } finally {
            LocalBackend.leaveTheWallet()
        }
    }

    @Test
    fun aCarrierRedirectWithACodeGetsThePaymentTokenForTheCarriersPaymentPage() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        // The member signs in; the test's own calls go in the member's session.
        LocalBackend.signIn(app)
        // member sends a request under the native-app API path with the member's session id header
        // and returns only the HTTP status; the response body is never read.
        val member = { method: String, path: String, body: String? ->
            (java.net.URL("${LocalBackend.url}jp/api/native-app/v5/ja/$path").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = method; setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Fr-App-Session-Id", app.accountPreferences.sessionId)
                // doOutput must be set before writing so that HttpURLConnection sends a body; a
                // null body sends none, as for DELETE.
                if (body != null) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
                // Reading responseCode performs the request and yields the status.
                responseCode
            }
        }
        // 204 No Content means the wallet was created for device d1.
        assertEquals(204, member("POST", "uqpay/accounts", """{"deviceId":"d1"}"""))
        try {
            val activity = Robolectric.buildActivity(DPayRegistrationActivity::class.java).create().start().resume().get()
            idle()
            // The carrier registration screen uses the same container id as the bank registration
            // screens.
            val page = activity.supportFragmentManager.findFragmentById(R.id.bank_registration_container) as DocomoRegistrationFragment
            sendCarrierCode(page)
            // The code is exchanged for the carrier's token and that for the wallet server's payment token.
            val end = System.currentTimeMillis() + 15000
            // Reading authorizationCode fails until the exchange has stored it, so runCatching
            // turns that failure into the loop condition.
            while (runCatching { page.viewModel.authorizationCode }.isFailure && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            // The stored value must be exactly 64 lowercase hex characters.
            assertTrue(page.viewModel.authorizationCode.matches(Regex("[0-9a-f]{64}")))
        } finally {
            // Deletes the wallet through the same API, whatever the test's outcome.
            member("DELETE", "uqpay", null)
        }
    }

    @Test
    fun aBankAccountAddedToTheWalletIsListedWithItsBankAndNumber() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        val activity = Robolectric.buildActivity(BankRegistrationActivity::class.java).create().start().resume().get()
        val manager = (activity.supportFragmentManager.findFragmentById(R.id.bank_registration_container) as BankSelectionFragment).viewModel.manager
        // The test's own calls: the member signs in and registers the wallet on this device.
        LocalBackend.signIn(app)
        val session = manager.service.session
        manager.service.api.createUqpayAccount(session.getRegion(), session.getLocale(), PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()

        // Registering a BANK_ACCOUNT method returns a registeredBankAccountCode, which the
        // activation below must reference; result!! fails the test if the server sent no result.
        val code = manager.registerPaymentMethod(BankType.BANK_ACCOUNT, null, true).blockingGet().result!!.registeredBankAccountCode
        // The activation ties that code to the account details, including the number 1234567 and
        // the bank code 0005 that the listing is checked against.
        manager.activatePaymentOption(ActivationData("BANK_ACCOUNT", registeredBankAccountInformation =
            RegisteredBankAccountInformation(code, "1234567", "0005", "001", "1", "TARO")), true).blockingAwait()
        manager.refreshPaymentAccounts().blockingAwait()
        val listed = manager.paymentMethods().blockingFirst().bankAccounts.single()
        // The maskedNumber is the name of bank 0005 followed by the account number.
        assertEquals("Harbour Trust Bank 1234567", listed.maskedNumber)
        // The entry names the account's holder as registered.
        assertEquals("TARO", listed.holderName)
        // Removes the wallet so later tests start without one.
        LocalBackend.leaveTheWallet()
    }

    @Test
    fun aCarrierAccountIsRegisteredWithThePaymentTokenTheServerGives() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        // The member signs in and has a wallet (the test's own calls, in the member's session), and leaves it at the end.
        LocalBackend.signIn(app)
        // call returns the status and, for statuses below 300, the body text; for other statuses
        // the body is left empty, because HttpURLConnection's inputStream throws on error
        // statuses.
        fun call(path: String, method: String, body: String?) =
            (java.net.URL("${LocalBackend.url}$path").openConnection() as java.net.HttpURLConnection).run {
                requestMethod = method; setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Fr-App-Session-Id", app.accountPreferences.sessionId)
                if (body != null) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
                responseCode to (if (responseCode < 300) inputStream.reader().readText() else "")
            }
        // member adds the API base path to its argument and keeps only the status.
        fun member(method: String, path: String, body: String?) = call("jp/api/native-app/v5/ja/$path", method, body).first
        assertEquals(204, member("POST", "uqpay/accounts", """{"deviceId":"d1"}"""))
        try {
            val activity = Robolectric.buildActivity(DPayRegistrationActivity::class.java).create().start().resume().get()
            idle()
            val page = activity.supportFragmentManager.findFragmentById(R.id.bank_registration_container) as DocomoRegistrationFragment
            // The carrier's access token comes from the carrier's own host (here the stand-in's token endpoint, asked by
            // the test); the wallet's server exchanges it for the payment token that the carrier's payment page takes.
            val tokenAnswer = call("token?grant_type=authorization_code&code=c2&redirect_uri=${payment3.SessionHolder.REDIRECT_URL}", "POST", "").second
            // Takes the access_token value out of the JSON answer with a regex; !! fails the test
            // if the field is missing.
            val carrierToken = Regex("\"access_token\":\"([^\"]+)\"").find(tokenAnswer)!!.groupValues[1]
            // data?.token is null when the answer has no data, and the !! below then fails the
            // test.
            val paymentToken = page.viewModel.paymentDataManager.requestPaymentToken(carrierToken, true).blockingGet().data?.token
            assertTrue(paymentToken!!.matches(Regex("[0-9a-f]{64}")))
            // The carrier's page completes; the account is activated and the screen closes with success.
            val web = page.binding.webView
            // Reports the completion address as loaded to the page's own WebViewClient, as the
            // WebView would when the carrier page finishes.
            shadowOf(web).webViewClient.onPageFinished(web, "https://shop.example/uqpay/dpay/reception_completion#sStkn=abc%3D")
            val end = System.currentTimeMillis() + 15000
            while (!activity.isFinishing && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
            assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The card list's entry for it names the member's mail address, as the registered options give it.
            val manager = page.viewModel.paymentDataManager
            manager.refreshPaymentAccounts().blockingAwait()
            // Exactly one of the payment methods must be a DPayPaymentMethod.
            val entry = manager.paymentMethods().blockingFirst().paymentMethods.filterIsInstance<app.domain.DPayPaymentMethod>().single()
            assertEquals("member@example.com", entry.holderName)
        } finally {
            // Deletes the wallet whatever the outcome.
            member("DELETE", "uqpay", null)
        }
    }
}

/** The carrier's sign-in page sends the browser back to the app's address with a code, which the page's client takes. */
internal fun sendCarrierCode(page: DocomoRegistrationFragment) {
    // A hand-built WebResourceRequest: a main-frame GET redirect to the app's redirect URL,
    // carrying code c7 and state s1.
    val redirect = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse("${payment3.SessionHolder.REDIRECT_URL}?code=c7&state=s1")
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    val web = page.binding.webView
    // A true return means the client handles the redirect itself instead of letting the WebView
    // load it.
    assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))
}
