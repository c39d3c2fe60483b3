package com.quamenix.uqpay.screens.cardlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.ApplicationComponent
import app.databinding.CardItemBinding
import app.models.WebPageFragment
import app.payment.ActivationData
import app.payment.PaymentAccountType
import app.payment.PaymentCreditCardInformation
import androidx.databinding.DataBindingUtil
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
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
import payment.CardListFragment
import payment.CardOptionDialogFragment
import payment.PaymentTabFragment

/** The card list of a wallet that the test's own calls register on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletCardListTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    /** Each test registers its own wallet on the class's backend and leaves it. */
    @After
    fun leaveTheWallet() {
        (java.net.URL("${LocalBackend.url}jp/api/native-app/v5/ja/uqpay").openConnection() as java.net.HttpURLConnection).run { requestMethod = "DELETE"; responseCode }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).let { looper -> repeat(300) { if (!looper.isIdle) looper.runOneTask() } }

    @Test
    fun anEmptyWalletsListSettlesAndItsUsageLimitRowOpensItsWebPage() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        val activity = Robolectric.buildActivity(CardListActivity::class.java).create().start().resume().get()
        idle()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.card_list_container) as PaymentTabFragment
        val pager = tabs.binding.viewPager
        pager.adapter!!.run { startUpdate(pager); instantiateItem(pager, 0); finishUpdate(pager) }
        idle()
        val list = tabs.childFragmentManager.fragments.filterIsInstance<CardListFragment>().single()
        // The test's own calls: the member signs in and registers a wallet that holds no payment method.
        val manager = list.viewModel.manager
        ApplicationComponent(app).paymentAccountRepositoryProvider.get().authenticateCode("code", "verifier", null, null, false, false).blockingGet()
        val session = manager.service.session
        manager.service.api.createUqpayAccount(session.getRegion(), session.getLocale(), PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()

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

    @Test
    fun tappingACardOpensItsOptionsWhoseFirstRowMakesItTheWalletsDefault() {
        val app = RuntimeEnvironment.getApplication() as App
        LocalBackend.startApp(app)
        val activity = Robolectric.buildActivity(CardListActivity::class.java).create().start().resume().get()
        idle()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.card_list_container) as PaymentTabFragment
        val pager = tabs.binding.viewPager
        pager.adapter!!.run { startUpdate(pager); instantiateItem(pager, 0); finishUpdate(pager) }
        idle()
        val list = tabs.childFragmentManager.fragments.filterIsInstance<CardListFragment>().single()
        // The test's own calls: the member signs in, registers a wallet and adds two cards to it.
        val manager = list.viewModel.manager
        ApplicationComponent(app).paymentAccountRepositoryProvider.get().authenticateCode("code", "verifier", null, null, false, false).blockingGet()
        val session = manager.service.session
        manager.service.api.createUqpayAccount(session.getRegion(), session.getLocale(), PaymentAccountType(manager.fetchAccessToken().blockingGet())).blockingAwait()
        val codes = listOf("ANN", "ZED").map { holder ->
            val code = manager.registerCreditCard(true).blockingGet().result!!.storeDesignatedCode!!
            manager.activatePaymentOption(ActivationData("CREDIT_CARD", "PM-$holder",
                PaymentCreditCardInformation(code, "************1111", "1230", holder, false)), true).blockingAwait()
            code
        }
        list.viewModel.fetchCards(true)
        val end = System.currentTimeMillis() + 15000
        while (!list.viewModel.showCardList.get() && System.currentTimeMillis() < end) { Thread.sleep(50); idle() }

        // A tap on the card that is not the default opens its options; their first row makes it the default.
        val rows = recyclerViews(list.requireView()).first()
        rows.measure(1080, 4000)
        rows.layout(0, 0, 1080, 4000)
        val card = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { (DataBindingUtil.getBinding<CardItemBinding>(it) as? CardItemBinding)?.payModel?.selected == false }
        val code = DataBindingUtil.getBinding<CardItemBinding>(card)!!.payModel.bankName!!
        assertTrue(code in codes && code != manager.defaultCardId())
        // The app's tap guard keeps its last tap time across tests, whose clocks start over.
        ui.DoubleClickGuard::class.java.getDeclaredField("lastAccepted").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE)
        card.performClick()
        idle()
        val options = recyclerViews(list.childFragmentManager.fragments.filterIsInstance<CardOptionDialogFragment>().single().requireView()).single()
        options.measure(1080, 2000)
        options.layout(0, 0, 1080, 2000)
        options.getChildAt(0).performClick()
        val stored = System.currentTimeMillis() + 15000
        while (manager.defaultCardId() != code && System.currentTimeMillis() < stored) { Thread.sleep(50); idle() }
        assertEquals(code, manager.defaultCardId())
    }

    private fun recyclerViews(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclerViews(g.getChildAt(it)) } } ?: emptyList())
}
