/*
 * Tests the payment methods screens. CardListActivity holds a PaymentTabFragment whose view pager
 * has the card list at page 0 and the settings page at page 1. openList() creates and resumes the
 * activity and makes page 0, and page() builds a pager page by hand. Everything runs against
 * LocalBackend with no signed-in member, so reloads find no wallet. The tests therefore push
 * states into the view models' subjects themselves, then poll with sleeps and bounded idling until
 * the background work has landed. The double-tap guard is reset around every test and between
 * clicks within a test.
 */
package com.quamenix.uqpay.screens.cardlist

import android.app.KeyguardManager
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarBaseBinding
import app.events.AnalyticsEvent
import android.os.Looper
import com.dorritor.ja.catalogue.R
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity
import errors.ErrorUiModel
import app.domain.ProvisionState
import backendstub.LocalBackend
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payment.AccountResult
import payment.CardDeactivateFragment
import payment.CardListFragment
import payment.CardSettingFragment
import payment.PaymentMethodType
import payment.PaymentTabFragment
import payment.WithdrawAppErrorDialog
import payment.WithdrawalConfirmationDialog

/** Managing payment methods: the tab screen, its card list's add steps and a failed load, and the settings tab's payment switch. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    companion object {
        /**
         * As a class rule the local backend wraps the whole class once.
         */
        @ClassRule @JvmField val backend = LocalBackend
    }

    @get:Rule val uncaught = host.NoUncaughtExceptions()

    // Some wallet screens re-bind or animate on every frame, so the main looper runs a bounded number of tasks.
    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    /** The app's double-tap guard keeps its last tap time across tests, whose clocks start over; each test starts it afresh. */
    @Before @After
    fun clearTapGuard() {
        // setLong with a null instance works because the field is static; the value is written
        // straight into the private field.
        ui.DoubleClickGuard::class.java.getDeclaredField("lastAccepted").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE)
    }

    private fun openList(): Pair<CardListActivity, CardListFragment> {
        // Created, started and resumed but never made visible, so no pager page exists until
        // page() makes one.
        val activity = Robolectric.buildActivity(CardListActivity::class.java).create().start().resume().get()
        idle()
        // Page 0 of the pager is the card list.
        return activity to page(activity, 0) as CardListFragment
    }

    /** The pager makes its pages once it is in a window; the screen is not made visible (see idle()), so a page is made as the pager would make it. */
    private fun page(activity: CardListActivity, position: Int): Any {
        // The pager is reached through the tab fragment that fills the activity's card list
        // container.
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.card_list_container) as PaymentTabFragment
        val pager = tabs.binding.viewPager
        val adapter = pager.adapter!!
        // The calls follow the order the pager itself uses, so an adapter that commits fragments
        // in finishUpdate does so here.
        adapter.startUpdate(pager)
        // For a position already made it hands back the same fragment, which the last test relies
        // on.
        val page = adapter.instantiateItem(pager, position)
        adapter.finishUpdate(pager)
        idle()
        return page
    }

    @Test
    fun addingACardOpensTheCardForm() {
        val (activity, list) = openList()
        list.viewModel.onItemClicked(PaymentMethodType.CREDITCARD)
        idle()
        val next = shadowOf(activity).nextStartedActivityForResult
        // The form is started for a result, so it appears among the activities started for a
        // result.
        assertEquals(CardRegistrationActivity::class.java.name, next.intent.component?.className)
    }

    @Test
    fun addingABankOrCarrierAccountOpensItsForm() {
        val (activity, list) = openList()
        for ((type, form) in listOf(PaymentMethodType.BANK to BankRegistrationActivity::class.java,
                PaymentMethodType.DPAY to DPayRegistrationActivity::class.java)) {
            // Reset between clicks, so the second type's click is not taken for a double tap of
            // the first.
            clearTapGuard()
            list.viewModel.onItemClicked(type)
            idle()
            // nextStartedActivityForResult removes what it returns, so each round sees only the
            // start its own click caused.
            assertEquals(form.name, shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className)
        }
    }

    @Test
    fun withTwoCardsRegisteredABankCanStillBeAddedButNoThirdCard() {
        val (activity, list) = openList()
        val manager = list.viewModel.manager
        manager.paymentFeatureSubject.onNext(ProvisionState.ENABLE)
        // The reloads that opening and enabling ask for find no wallet (the member is signed out) and leave an empty one first.
        repeat(15) { Thread.sleep(100); idle() }
        // Pushed after the empty wallet those reloads leave, so two cards are the last accounts
        // the list sees.
        manager.accountsSubject.onNext(Gson().fromJson("""{"creditCards":[{"paymentMethodId":"c1"},{"paymentMethodId":"c2"}]}""", AccountResult::class.java))
        val end = System.currentTimeMillis() + 15000
        // Waits up to 15 seconds for the card list to show before clicking.
        while (!list.viewModel.showCardList.get() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        list.viewModel.onItemClicked(PaymentMethodType.BANK)
        idle()
        assertEquals(BankRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className)
        clearTapGuard()
        list.viewModel.onItemClicked(PaymentMethodType.CREDITCARD)
        idle()
        // A bank was still accepted above, and its start was already taken from the queue, so null
        // means the card click started nothing.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aFailedLoadOffersARetry() {
        val (_, list) = openList()
        val errors = mutableListOf<ErrorUiModel>()
        // Subscribed before fetchCards, so the error it produces is not missed.
        list.viewModel.errors().subscribe { errors.add(it) }
        list.viewModel.fetchCards(true)
        val end = System.currentTimeMillis() + 15000
        while (errors.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertTrue(errors.isNotEmpty())
        // The first error must offer a retry, labelled with the try-again text.
        assertTrue(errors.first().isRetryable)
        assertEquals(R.string.text_try_again, errors.first().buttonText)
    }

    @Test
    fun turningPaymentOnOnASecuredDeviceSaysDeviceAuthenticationIsAvailableAndTurningItOffAsksForIt() {
        val (activity, list) = openList()
        // The reload that opening asks for finds no wallet (the member is signed out) and leaves an empty one (no method) first.
        val end = System.currentTimeMillis() + 15000
        // accountsSubject.value stays null until that first empty wallet arrives; five more rounds
        // of sleeping and idling then let its follow-up work settle.
        while (list.viewModel.manager.accountsSubject.value == null && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        repeat(5) { Thread.sleep(100); idle() }
        val settings = page(activity, 1) as CardSettingFragment
        // The keyguard reports a secure device before the switch is turned on.
        shadowOf(activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // A registered method makes the switch usable.
        settings.viewModel.visibleState.set(true)
        // Runs the bindings now, so the switch reflects visibleState before it is toggled.
        settings.binding.executePendingBindings()
        settings.binding.handler.switchView.isChecked = true
        idle()
        assertEquals(activity.getString(R.string.text_uqpay_device_authentication_available), ShadowToast.getTextOfLatestToast())

        // Turning it off stays on until the device's authentication (the biometric prompt) lets it go off.
        clearTapGuard()
        settings.binding.handler.switchView.isChecked = false
        idle()
        assertTrue(settings.binding.handler.switchView.isChecked)
        // The biometric fragment is looked up in the settings page's own child manager.
        assertNotNull(settings.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
    }

    @Test
    fun aWithdrawalTheServerFailsOffersToTryAgain() {
        val (activity, _) = openList()
        val settings = page(activity, 1) as CardSettingFragment
        settings.viewModel.errorEvents.onNext(AnalyticsEvent.RefreshPaymentOptionEvent) // the withdrawal row
        idle()
        // single() also checks that exactly one deactivate screen was added.
        val deactivate = activity.supportFragmentManager.fragments.filterIsInstance<CardDeactivateFragment>().single()
        // The deactivate screen's root view is bound as ToolbarBaseBinding, and its bindings run
        // before the secondary button is clicked.
        val buttons = DataBindingUtil.getBinding<ToolbarBaseBinding>(deactivate.requireView())!!
        buttons.executePendingBindings()
        buttons.secondaryButton.performClick()
        idle()
        // The confirmation is a child dialog of the deactivate screen; its positive button
        // confirms the withdrawal.
        val confirm = deactivate.childFragmentManager.fragments.filterIsInstance<WithdrawalConfirmationDialog>().single()
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The member is signed out: the withdrawal fails.
        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds, because the failure reaches the screen only after background
        // work completes.
        while (deactivate.childFragmentManager.fragments.none { it is WithdrawAppErrorDialog } && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertTrue(deactivate.childFragmentManager.fragments.any { it is WithdrawAppErrorDialog })
    }

    @Test
    fun afterAWebPageFromTheSettingsTabTheWithdrawalRowStillOpensTheWithdrawalScreen() {
        val (activity, _) = openList()
        val settings = page(activity, 1) as CardSettingFragment
        val firstView = settings.requireView()
        settings.viewModel.cardEvents.onNext(AnalyticsEvent) // the contact row
        idle()
        // The web page replaces the tab screen in the same container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.card_list_container) is app.models.WebPageFragment)
        activity.onBackPressed()
        idle()
        // Back brings the tab screen again; the settings page is the same one, with its view made again.
        assertSame(settings, page(activity, 1))
        // A new view shows the page was rebuilt after back; the withdrawal row must still work on
        // the rebuilt view.
        assertNotSame(firstView, settings.requireView())
        clearTapGuard()
        settings.viewModel.errorEvents.onNext(AnalyticsEvent.RefreshPaymentOptionEvent) // the withdrawal row
        idle()
        // Exactly one deactivate screen is open, so the row on the rebuilt view opened it once.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<CardDeactivateFragment>().size)
    }
}
