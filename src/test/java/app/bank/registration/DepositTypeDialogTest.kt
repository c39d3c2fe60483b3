/*
 * Robolectric test of DepositTypeDialogFragment: it records what the activity-scoped
 * DepositTypeViewModel's depositType stream emits while one dialog is confirmed with a new choice
 * and another is cancelled.
 */
package app.bank.registration

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bank form's deposit type choice: what the dialog's OK hands on to the form. */
@RunWith(RobolectricTestRunner::class)
class DepositTypeDialogTest {

    @Test
    fun okHandsTheCheckedTypeOnAndCancelKeepsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val chosen = mutableListOf<DepositType>()
        // The view model is taken from the activity's provider, so chosen records what the dialog
        // publishes through that shared instance.
        ViewModelProvider(activity).get(DepositTypeViewModel::class.java).depositType.subscribe { chosen.add(it) }

        val dialog = DepositTypeDialogFragment.newInstance(DepositType.SAVINGS)
        dialog.show(activity.supportFragmentManager, null)
        // Idling the main looper runs the fragment transaction, so the dialog exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val alert = dialog.dialog as AlertDialog
        // With SAVINGS preselected, clicking row 1 checks another item; OK then emits CHECKING
        // once.
        alert.listView.performItemClick(alert.listView, 1, 1L)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(DepositType.CHECKING), chosen)

        val second = DepositTypeDialogFragment.newInstance(DepositType.CHECKING)
        second.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        (second.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancel on the second dialog emits nothing, so chosen still holds only the first choice.
        assertEquals(listOf(DepositType.CHECKING), chosen)
    }
}
