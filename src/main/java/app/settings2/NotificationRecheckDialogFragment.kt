/*
 * Builds a full-screen dialog with a single button and logs a display event each time the dialog
 * is created. The fields are lateinit, so they must be set before onCreateDialog runs.
 */
package app.settings2

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsTracker2
import app.binding.SingleButtonBinding
import app.injection.Injectable
import app.navigation.Navigator
import app.ui.listeners.TapListener

class NotificationRecheckDialogFragment : DialogFragment(), Injectable {

    lateinit var settingsNavigator: Navigator

    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        val inflater = dialog.layoutInflater
        val binding = SingleButtonBinding.inflate(inflater, null, false)
        binding.actionButton.setOnClickListener(TapListener(this, 13))
        dialog.setContentView(binding.root)
        val window = dialog.window
        // The layout is set after setContentView so the dialog window fills the screen in both
        // directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        firebaseAnalyticsManager.logUaEvent("notification_reminder", "display_modal")
        // With this off, the back key and taps outside do not dismiss the dialog.
        isCancelable = false
        return dialog
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
