package com.quamenix.uqpay.screens.cardlist

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import app.databinding.CardItemBinding
import app.databinding.CardItemBinding2
import app.domain.BankType
import app.domain.ProvisionState
import app.payment.RegisteredBankAccountInformation
import app.models.WebPageFragment
import app.payment.ActivationData
import app.payment.PaymentAccountType
import app.payment.PaymentCreditCardInformation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.CardListFragment
import payment.CardOptionDialogFragment
import payment.PaymentTabFragment
import payment.RemovePaymentMethodDialog
import payment3.PaymentDataManager

/** The card list of a wallet that the test's own calls register on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletCardListTest {

    @get:Rule val uncaught = host.NoUncaughtExceptions()

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    /** Each test registers its own wallet on the class's backend and leaves it. */
    @After
    fun leaveTheWallet() {
        LocalBackend.leaveTheWallet()
        // The app's tap guard keeps its last tap time across tests, whose clocks start over.
        ui.DoubleClickGuard::class.java.getDeclaredField("lastAccepted").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    @Test
    fun theWalletsUpArrowClosesItCancelled() {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val activity = Robolectric.buildActivity(CardListActivity::class.java).setup().get()
        idle()
        val toolbar = (activity.supportFragmentManager.findFragmentById(R.id.card_list_container) as PaymentTabFragment).binding.toolbar as android.view.ViewGroup
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.ImageButton>().first().performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anEmptyWalletsListSettlesAndItsUsageLimitRowOpensItsWebPage() {
        val (activity, list) = openCardList()
        // The test's own calls: the member signs in and registers a wallet that holds no payment method.
        val manager = list.viewModel.manager
        val session = registerTheWallet(manager)

        // The list reloads the empty wallet once and comes to rest.
        list.viewModel.fetchCards(true)
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { Thread.sleep(50); repeat(10) { if (!looper.isIdle) looper.runOneTask() } }
        assertTrue(looper.isIdle)
        assertFalse(list.viewModel.showCardList.get())
        assertTrue(manager.service.api.getPaymentOptions(session.getRegion(), session.getLocale()).blockingGet().body()!!.result!!.creditCards!!.isEmpty())

        // Its top row, the usage limit, opens the payment web page in the list's screen.
        val rows = recyclerViews(list.requireView()).first()
        rows.measure(1080, 4000)
        rows.layout(0, 0, 1080, 4000)
        rows.getChildAt(0).performClick()
        idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.card_list_container) as WebPageFragment
        assertEquals(activity.getString(R.string.lib_payment_usage_limit_web_url), page.requireArguments().getString("url"))
    }

    /** The card list as its activity opens it, after the app's start. */
    private fun openCardList(): Pair<CardListActivity, CardListFragment> {
        LocalBackend.startApp(RuntimeEnvironment.getApplication() as App)
        val activity = Robolectric.buildActivity(CardListActivity::class.java).create().start().resume().get()
        idle()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.card_list_container) as PaymentTabFragment
        val pager = tabs.binding.viewPager
        pager.adapter!!.run { startUpdate(pager); instantiateItem(pager, 0); finishUpdate(pager) }
        idle()
        return activity to tabs.childFragmentManager.fragments.filterIsInstance<CardListFragment>().single()
    }

    /** The test's own calls: the member signs in and registers a wallet; answers the wallet server's session. */
    private fun registerTheWallet(manager: PaymentDataManager) = manager.service.session.also { session ->
        LocalBackend.signIn(RuntimeEnvironment.getApplication() as App)
        manager.service.api.createUqpayAccount(session.getRegion(), session.getLocale(), PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()
    }

    /** The card list of a wallet that the test's own calls register, once it shows the methods that [register] adds. */
    private fun walletList(register: (PaymentDataManager) -> List<String>): Pair<CardListFragment, List<String>> {
        val list = openCardList().second
        val manager = list.viewModel.manager
        // The loads that opening asks for find no wallet before the test makes one: the fetch fails (an error row), and the
        // empty list that the failed reload hands on is reloaded and fetched again, which fails too.
        val failed = list.viewModel.errors().test()
        val opened = System.currentTimeMillis() + 15000
        while ((failed.values().size < 2 || manager.accountsSubject.value == null) && System.currentTimeMillis() < opened) { Thread.sleep(50); idle() }
        // The test's own calls: the member signs in, registers a wallet and adds the methods to it.
        registerTheWallet(manager)
        val codes = register(manager)
        list.viewModel.fetchCards(true)
        val end = System.currentTimeMillis() + 15000
        while (methodRows(list).size < codes.size && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        return list to codes
    }

    private fun walletWithTwoCards() = walletList { manager ->
        listOf("ANN" to "1111", "ZED" to "0505").map { (holder, last) ->
            val code = manager.registerCreditCard(true).blockingGet().result!!.storeDesignatedCode!!
            manager.activatePaymentOption(ActivationData("CREDIT_CARD", "PM-$holder",
                PaymentCreditCardInformation(code, "************$last", "1230", holder, false)), true).blockingAwait()
            code
        }
    }

    /** The rows of the registered methods on screen (cards and bank accounts). */
    private fun methodRows(list: CardListFragment): List<View> {
        val rows = recyclerViews(list.requireView()).first()
        rows.measure(1080, 4000)
        rows.layout(0, 0, 1080, 4000)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { DataBindingUtil.getBinding<ViewDataBinding>(it).let { b -> b is CardItemBinding || b is CardItemBinding2 } }
    }

    /** The card rows on screen, by their card's code. */
    private fun cardRows(list: CardListFragment): Map<String, View> = methodRows(list)
        .mapNotNull { row -> (DataBindingUtil.getBinding<ViewDataBinding>(row) as? CardItemBinding)?.let { it.payModel.bankName!! to row } }.toMap()

    /** What each card row shows, by its card's code: the number, and whether the check mark shows. */
    private fun shownCards(list: CardListFragment): Map<String, Pair<String, Boolean>> = cardRows(list)
        .mapValues { DataBindingUtil.getBinding<CardItemBinding>(it.value)!!.run { cardStatusText.text.toString() to (arrowImage.visibility == View.VISIBLE) } }

    /** Taps [card]'s row, then (a user's pause later) the option sheet's row [option]. */
    private fun tapOption(list: CardListFragment, card: View, option: Int) {
        card.performClick()
        idle()
        val options = recyclerViews(list.childFragmentManager.fragments.filterIsInstance<CardOptionDialogFragment>().last().requireView()).single()
        options.measure(1080, 2000)
        options.layout(0, 0, 1080, 2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        options.getChildAt(option).performClick()
        idle()
    }

    @Test
    fun tappingACardOpensItsOptionsWhoseFirstRowMakesItTheWalletsDefault() {
        val (list, codes) = walletWithTwoCards()
        val manager = list.viewModel.manager
        fun makeDefault(card: View) {
            val code = DataBindingUtil.getBinding<CardItemBinding>(card)!!.payModel.bankName!!
            assertTrue(code in codes && code != manager.defaultCardId())
            tapOption(list, card, 0)
            val stored = System.currentTimeMillis() + 15000
            while (manager.defaultCardId() != code && System.currentTimeMillis() < stored) { Thread.sleep(50); idle() }
            assertEquals(code, manager.defaultCardId())
            // The list reloads with the new default on top, and the default stays.
            fun top() = DataBindingUtil.getBinding<CardItemBinding>(methodRows(list).first())!!.payModel.bankName
            val shown = System.currentTimeMillis() + 15000
            while (top() != code && System.currentTimeMillis() < shown) { Thread.sleep(50); idle() }
            assertEquals(code, top())
            assertEquals(code, manager.defaultCardId())
            // Each row shows its own card's number, and the check mark only on the default.
            assertEquals(mapOf(codes[0] to ("****1111" to (code == codes[0])), codes[1] to ("****0505" to (code == codes[1]))), shownCards(list))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }

        // No default is stored yet: the top card shows as selected, and the first row of its options stores it.
        makeDefault(methodRows(list).first())
        // A tap on the card that is not the default opens its options; their first row makes it the default.
        makeDefault(cardRows(list).values.single { DataBindingUtil.getBinding<CardItemBinding>(it)!!.payModel.selected == false })
    }

    @Test
    fun aCardsOptionsRemoveItOnceTheUserConfirmsAndKeepItOnCancel() {
        val (list, codes) = walletWithTwoCards()
        val manager = list.viewModel.manager
        val session = manager.service.session
        fun walletCards() = manager.service.api.getPaymentOptions(session.getRegion(), session.getLocale()).blockingGet().body()!!.result!!
            .creditCards!!.map { it.storecardDesignatedCode }.toSet()
        val code = codes.first()

        // The option sheet's remove row asks first; a cancel keeps the card, in the list and in the wallet.
        tapOption(list, cardRows(list).getValue(code), 1)
        val ask = list.childFragmentManager.fragments.filterIsInstance<RemovePaymentMethodDialog>().single()
        (ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(codes.toSet(), walletCards())
        assertEquals(codes.toSet(), cardRows(list).keys)

        // Asked again and confirmed, the card leaves the wallet and the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        tapOption(list, cardRows(list).getValue(code), 1)
        (list.childFragmentManager.fragments.filterIsInstance<RemovePaymentMethodDialog>().last().dialog as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 15000
        while (code in cardRows(list) && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        assertEquals(setOf(codes[1]), cardRows(list).keys)
        assertEquals(setOf(codes[1]), walletCards())
    }

    @Test
    fun aBankAccountsOptionsFirstRowTurnsPaymentsOff() {
        val (list, _) = walletList { manager ->
            val code = manager.registerPaymentMethod(BankType.BANK_ACCOUNT, null, true).blockingGet().result!!.registeredBankAccountCode!!
            manager.activatePaymentOption(ActivationData("BANK_ACCOUNT", "PM-BANK", registeredBankAccountInformation =
                RegisteredBankAccountInformation(code, "1234567", "0009", "123", "1", "HANAKO SATO")), true).blockingAwait()
            listOf(code)
        }
        val manager = list.viewModel.manager
        assertEquals(ProvisionState.UNREGISTERED, manager.currentPayStatus())

        // A bank account is one of the wallet's active methods: the first row of its options turns payments off.
        tapOption(list, methodRows(list).single(), 0)
        assertEquals(ProvisionState.DISABLE, manager.currentPayStatus())
    }

    @Test
    fun aPaymentsUpdateAfterTheCardListIsRecreatedReloadsTheMethodsOnce() {
        val (list, _) = walletWithTwoCards()
        val manager = list.viewModel.manager
        val loads = manager.accountsSubject.hide().test()
        // Waits until the wallet's methods have not been loaded again for a second.
        fun quiet() = run { repeat(15) { val seen = loads.values().size; repeat(20) { Thread.sleep(50); idle() }; if (loads.values().size == seen) return@run } }

        // A configuration change makes the screen again: its list is attached anew and keeps its view model.
        list.requireActivity().recreate()
        quiet()

        // The wallet's payments turn on: the list reloads its methods once, not once for each time it was attached.
        val before = loads.values().size
        manager.updatePayStatus(ProvisionState.ENABLE).blockingAwait()
        val end = System.currentTimeMillis() + 15000
        while (loads.values().size == before && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }
        quiet()
        assertEquals(1, loads.values().size - before)
    }

    private fun recyclerViews(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclerViews(g.getChildAt(it)) } } ?: emptyList())
}
