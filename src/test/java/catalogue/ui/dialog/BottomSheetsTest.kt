package catalogue.ui.dialog

import com.dorritor.ja.catalogue.all
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.caldavel.CaldaVelViewModel
import app.cart.model.CartItemGroup
import cartadded.CaldaVelSection
import cartadded.CartAddedDialog
import cartadded.FlowerSectionItem
import com.xwray.groupie.GroupAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.events.Signal
import org.robolectric.shadows.ShadowAlertDialog
import app.settings.SingletonHolder
import app.webview.WebFragment2
import backendstub.LocalBackend
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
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

/** Sheets shown over home: the simple message sheet, the order-and-pickup sheet, the pickup-store change sheet and the added-to-cart sheet. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetsTest {

    companion object {
        @ClassRule @JvmField val backend = LocalBackend
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun home(): HomeActivity {
        // A chosen region, as the country switcher leaves it. Home then stops at its start gate (its
        // injected start presenter is a new, unstarted one), but its fragment manager hosts the sheets.
        app.regionPreferences.setRegion("jp")
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun buttonEventClosesTheSheetAndReportsItsTag() {
        val home = home()
        val sheet = SimpleMessageBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putInt("title", R.string.text_login_required)
                putString("message", "first\nsecond")
                putInt("buttonTitle", R.string.text_ok)
                putString("tag", "stock")
            }
        }
        sheet.show(home.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(home.getString(R.string.text_login_required), sheet.binding.mCount.text.toString())
        // Lines keep their breaks, with a small spacer line between them.
        assertEquals("first\n\nsecond\n", sheet.binding.mTitle.text.toString())
        assertEquals(home.getString(R.string.text_ok), sheet.binding.mSubtitle.text.toString())

        sheet.viewModel.navigateEvent.onNext(SingletonHolder)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.isAdded)
        assertEquals("stock", sheet.viewModel.messageEvent.value)
    }

    @Test
    fun orderActionWhenLoggedOutAsksToLogInAndKeepsTheSheet() {
        val home = home()
        val sheet = OrderAndPickBottomSheet().apply {
            arguments = Bundle().apply {
                putBoolean("isLoggedIn", false)
                putString("orderNo", "A-1")
            }
        }
        sheet.show(home.supportFragmentManager, "order")
        shadowOf(Looper.getMainLooper()).idle()

        ViewModelProvider(sheet, sheet.viewModelFactory)[OrderAndPickViewModel::class.java].secondaryActions.onNext(Signal)
        shadowOf(Looper.getMainLooper()).idle()

        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(home.getString(R.string.text_my_order_login_required), shadowOf(alert).message.toString())
        assertTrue(sheet.isAdded)

        // The alert's OK closes the sheet.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun eachPickupStoreChangeSheetAnswersOnlyItsOwnTapAndItsButtonsSayWhatTheyDo() {
        LocalBackend.startApp(app)
        val home = home().also { shadowOf(Looper.getMainLooper()).idle() }
        // The sheet's model belongs to the home page it is shown on, which hears its change-store tap.
        val page = home.tracker.currentFrag!!
        val results = mutableListOf<String>()
        page.childFragmentManager.setFragmentResultListener("open_cart_added", page) { key, _ -> results += key }
        for ((i, stores) in listOf("Sapporo Odori" to "Umeda Central", "Kyoto Shijo" to "Sendai Ichibancho").withIndex()) {
            val sheet = PickupStoreChangeBottomSheet().apply { arguments = bundleOf("arg_prev_store_name" to stores.first, "arg_store_name" to stores.second) }
            sheet.show(page.childFragmentManager, "pickup$i")
            settle()
            // The second sheet, shown after the first one's checkout, waits for its own tap.
            assertTrue(sheet.isAdded)
            val buttons = sheet.dialog!!.window!!.decorView.all().filterIsInstance<Button>()
            assertEquals(listOf(home.getString(R.string.text_change_store), home.getString(R.string.text_cart)), buttons.map { it.text.toString() })
            val (changeStore, checkout) = buttons
            (if (i == 0) checkout else changeStore).performClick()
            settle()
            assertFalse(sheet.isAdded)
            if (i == 0) {
                // Checkout opens the order review page; back on the page, the next sheet is shown.
                assertTrue((home.tracker.currentFrag as WebFragment2).requireArguments().toString().contains("store-checkout/orderreview"))
                home.tracker.popFragment()
                settle()
            }
        }
        assertEquals(listOf("open_cart_added"), results)
    }

    @Test
    fun cartAddedSheetShowsItsFlowerOrFrequentlyBoughtSectionOnceLoaded() {
        LocalBackend.startApp(app)
        val home = home().also { shadowOf(Looper.getMainLooper()).idle() }
        fun sheet(args: Bundle) = CartAddedDialog().apply { arguments = args.apply { putInt("productCount", 1); putString("currency", "JPY") } }
            .also { it.show(home.supportFragmentManager, "cart_added"); settle() }
        fun rows(sheet: CartAddedDialog) = (sheet.dialog!!.window!!.decorView.all().filterIsInstance<RecyclerView>().first().adapter as GroupAdapter<*>)
            .let { a -> (0 until a.itemCount).map { a.getItem(it) } }

        val flower = sheet(bundleOf("isProductTypeFlower" to true))
        val section = rows(flower).filterIsInstance<FlowerSectionItem>().single()
        // The section's restriction lines are filled in and shown.
        assertEquals(4, section.adapter.itemCount)
        val texts = flower.dialog!!.window!!.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.contains(home.getString(R.string.text_flower_purchese_restriction_not_return_message_01)))
        flower.dismiss()
        settle()

        val frequently = sheet(bundleOf("isFrequentlyEnabled" to true, "itemId" to "E460014"))
        // The products bought with it have loaded.
        ViewModelProvider(frequently)[CaldaVelViewModel::class.java].apply { caldaVelItem = CartItemGroup(null, 0, mutableListOf()) }
            .caldaVelLoaded.onNext(SingletonHolder.instance)
        settle()
        assertEquals(1, rows(frequently).filterIsInstance<CaldaVelSection>().size)
    }

    /** Lets a tap's ripple delay pass, then runs what it posts to the main thread. */
    private fun settle() = repeat(10) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
