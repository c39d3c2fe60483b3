package catalogue.ui.dialog

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.events.Signal
import org.robolectric.shadows.ShadowAlertDialog
import app.settings.SingletonHolder
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sheets shown over home: the simple message sheet and the order-and-pickup sheet. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetsTest {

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
}
