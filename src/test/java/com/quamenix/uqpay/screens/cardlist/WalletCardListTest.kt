package com.quamenix.uqpay.screens.cardlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.ApplicationComponent
import app.models.WebPageFragment
import app.payment.PaymentAccountType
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
import payment.CardListFragment
import payment.PaymentTabFragment

/** The card list of a wallet that the test's own calls register on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletCardListTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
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

    private fun recyclerViews(view: View): List<RecyclerView> =
        listOfNotNull(view as? RecyclerView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { recyclerViews(g.getChildAt(it)) } } ?: emptyList())
}
