/*
 * Drives the pay card screen inside a real HomeActivity under Robolectric, with LocalBackend as a
 * class rule answering the app's API calls. Each test starts the app, pushes PayCardFragment into
 * home's current navigation host and drains the main looper. It then polls until the view model
 * leaves loading. From there the tests check the unregistered mode, the sign-up activity opened by
 * a card tap or by a landing request, and the default-card offer after two cards are added. After
 * every test, leaveTheWallet runs so wallet changes a test makes end with it.
 */
package app.paycard

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.dialog.AlertDialogFragment
import app.payment.ActivationData
import app.payment.PaymentAccountType
import app.payment.PaymentCreditCardInformation
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pay screen pushed into home with the wallet unregistered: its landing request opens the wallet sign-up. */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * The sleep gives background work time to finish before idle runs what it posted to the main
     * looper; with 0 only the looper is drained.
     */
    private fun idle(waitMs: Long = 0) {
        if (waitMs > 0) Thread.sleep(waitMs)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The pay screen pushed into home's current tab, as the navigator pushes a screen. */
    private fun openPayScreen(): PayCardFragment {
        // The app is started against LocalBackend before home is built, so home's first requests
        // go to it.
        LocalBackend.startApp(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val pay = PayCardFragment()
        // The !! fails the test at once if home has no current host.
        val host = home.navigator().getCurrentHost()!!
        host.pushFragment(pay, host.defaultOptions)
        // 600 ms gives the screen's first requests time to answer before the test reads its state.
        idle(600)
        return pay
    }

    /**
     * The API prefix is appended straight to LocalBackend.url, so that url must end in a slash;
     * only the HTTP status is returned and the body is never read.
     */
    private fun backendCall(path: String, method: String = "GET") =
        (java.net.URL("${LocalBackend.url}jp/api/native-app/v5/ja/$path").openConnection() as java.net.HttpURLConnection)
            .run { requestMethod = method; responseCode }

    /** A test's own wallet is left on the backend stand-in when it ends. */
    @After
    fun leaveTheWallet() {
        LocalBackend.leaveTheWallet()
    }

    /**
     * Polls every 50 ms, draining the looper each time, until the mode is not loading or 8 seconds
     * pass; on timeout it returns the current mode, so the assertion fails on loading instead of
     * hanging.
     */
    private fun awaitMode(pay: PayCardFragment): PaymentScreenMode? {
        val end = System.currentTimeMillis() + 8000
        while (pay.viewModel.viewMode.get() == PaymentScreenMode.MODE_LOADING && System.currentTimeMillis() < end) idle(50)
        return pay.viewModel.viewMode.get()
    }

    @Test
    fun anUnregisteredWalletsCardLeavesLoadingForTheUnregisteredMode() {
        val pay = openPayScreen()
        // The server refuses the options of a wallet that is not registered; the card shows that, not loading.
        assertEquals(PaymentScreenMode.MODE_PAY_UNREGISTERED, awaitMode(pay))
        // Calling the endpoint directly shows the 401 that the screen turned into the unregistered
        // mode.
        assertEquals(401, backendCall("uqpay/payment-options"))
    }

    @Test
    fun aTapOnTheUnregisteredCardOpensTheSignUp() {
        val pay = openPayScreen()
        assertEquals(PaymentScreenMode.MODE_PAY_UNREGISTERED, awaitMode(pay))
        // Empties Robolectric's record of started activities so the next read sees only what the
        // tap starts; Unit is just the empty loop body.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Runs pending data binding so the card view is bound before it is clicked.
        pay.binding.executePendingBindings()
        pay.binding.card.performClick()
        idle(400)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isOnboardingPage", false))
        // The tap opens sign-up but does not complete SMS auth.
        assertFalse(pay.paymentDataManager.isSmsAuthCompleted())
    }

    @Test
    fun unregisteredWalletLandingOpensTheSignUpLandingPage() {
        val pay = openPayScreen()
        assertFalse(pay.paymentDataManager.isPaymentEnabled())
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The wallet's data manager asks for the landing page; the pay screen opens the sign-up on it.
        pay.viewModel.paymentDataManager.openLandingSubject.onNext(true)
        idle(400)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("isLandingPage", false))
    }

    @Test
    fun aCardAddedAndMadeTheDefaultIsTheSelectedOne() {
        val pay = openPayScreen()
        // The test's own calls: the member signs in, registers the wallet and adds a card, then a second one.
        val manager = pay.paymentDataManager
        LocalBackend.signIn(app)
        // The account is created with the session's region and locale and an access token fetched
        // synchronously; blockingAwait makes it exist before any card is added.
        manager.service.api.createUqpayAccount(manager.service.session.getRegion(), manager.service.session.getLocale(),
            PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()
        // Gets a store-designated code for a new card, then activates it as a credit card option
        // with a fixed masked number and expiry; the returned code is what the last assertion
        // compares with bankName.
        fun addCard(holder: String): String {
            val code = manager.registerCreditCard(true).blockingGet().result!!.storeDesignatedCode!!
            manager.activatePaymentOption(ActivationData("CREDIT_CARD", "PM-$holder",
                PaymentCreditCardInformation(code, "************1111", "1230", holder, true)), true).blockingAwait()
            return code
        }
        addCard("ZED")
        idle(800)
        // Closes any dialog raised after the first card, so that single() below finds only the one
        // raised by the second card.
        pay.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().forEach { it.dismiss() }
        idle()
        val second = addCard("ANN")
        idle(800)

        // The pay screen offers the new card as the default; yes makes it the selected one in the list.
        val offer = pay.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        (offer.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Reloads the accounts so the selected flag reflects the choice just made.
        manager.refreshPaymentAccounts().blockingAwait()
        assertEquals(second, manager.paymentMethods().blockingFirst().paymentMethods.single { it.selected }.bankName)
    }
}
