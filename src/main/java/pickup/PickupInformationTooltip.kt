/*
 * Keeps at most one popup: show dismisses any open one first, then shows a focusable text popup
 * below the anchor.
 */
package pickup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The pickup information tooltip a screen shows over an anchor with [description]; [onDismiss]
 * runs when it closes.
 */
class PickupInformationTooltip(
    private val fragment: Fragment,
    private val description: String,
    private val onDismiss: () -> Unit
) {
    private var popup: PopupWindow? = null

    fun show(anchor: View) {
        dismiss()
        val text = TextView(fragment.requireContext()).apply { text = description }
        popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { setOnDismissListener { popup = null; onDismiss() } }
            .also { it.showAsDropDown(anchor) }
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
