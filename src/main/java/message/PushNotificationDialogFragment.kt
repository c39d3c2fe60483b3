/*
 * Shows a full-width modal asking the user to turn on push notifications, unless onAttach finds it
 * should be skipped and dismisses it. onAttach creates StoreItemModel, whose DismissalStore keeps
 * the last-shown time and a permanent dismissal flag, and it must run before onCreateDialog binds
 * the layout to that model. Each of the model's enable and close subjects, debounced by the
 * injected flag, closes the dialog, logs analytics and may save the do-not-show-again choice.
 * Enable also opens the system notification settings.
 */
package message

import analytics.AnalyticsTracker2
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import clicks.preventMultipleClicks
import app.binding.DialogButtonsBinding as DialogEnablePushNotificationBinding
import app.settings.DebouncedFlag
import app.settings.autoClearedValue
import disposables.DisposableBag
import extensions.addTo
import io.reactivex.rxkotlin.addTo
import app.injection.Injectable
import app.navigation.Navigator
import notifications.NotificationChecker
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

class PushNotificationDialogFragment : DialogFragment(), Injectable {
    companion object {
        /**
         * Equals 1,209,600,000 ms, the limit onAttach compares the time since the last showing
         * against.
         */
        private val TIMEOUT_DURATION = TimeUnit.DAYS.toMillis(14L)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    @Inject
    lateinit var navigator: Navigator


    private lateinit var viewModel: StoreItemModel
    /**
     * Assigned in onCreateDialog; both click handlers read its checkbox when they run.
     */
    private var binding: DialogEnablePushNotificationBinding by autoClearedValue()
    private val disposables = DisposableBag()
    /**
     * Passed as the first argument of every analytics event this dialog logs.
     */
    private var screenName = "message_box"


    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoreItemModel::class.java)
        // The banner is skipped when notifications are already enabled, it was turned off for good,
        // or it was last shown less than 14 days ago.
        val shouldDismiss =
            if (!NotificationChecker(requireContext()).areNotificationsEnabled()) {
                val preferences = viewModel.notificationPreferences
                val lastShownTime = preferences.getLastShownTime()
                val now = System.currentTimeMillis()
                val isDismiss = preferences.isDismissed()
                // && binds tighter than ||, so a stored permanent dismissal decides on its own,
                // and a negative lastShownTime skips the time check. Example: last shown 3 days
                // ago gives 259,200,000 ms, which is under the limit, so the dialog is dismissed.
                val rc = isDismiss || lastShownTime >= 0 && now - lastShownTime < TIMEOUT_DURATION
                rc
            } else {
                true
            }
        if (shouldDismiss) {
            dismiss()
        } else {
            // Logged only when the dialog is actually going to appear.
            firebaseAnalyticsManager.logUaEvent(screenName, "display_banner", "modal_dialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(requireContext())
        binding = DialogEnablePushNotificationBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        // Block multiple clicks
        doubleClickPreventer.observeDebounced().addTo(disposables)

        // Events move to the main thread before dismiss and the checkbox read. A ticked box sets
        // the permanent flag, which makes every later onAttach skip the dialog.
        viewModel.enableEvents.preventMultipleClicks(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                dismiss()
                firebaseAnalyticsManager.logUaEvent(
                    screenName,
                    "open_push_notification_setting",
                    "modal_dialog"
                )

                if (binding.mCheckBox.isChecked) {
                    firebaseAnalyticsManager.logUaEvent(
                        screenName,
                        "enabled_do_not_show_again",
                        "modal_dialog"
                    )
                    viewModel.notificationPreferences.setDismissed(true)
                }
                navigator.openAppNotificationSettings()
            })
            .addTo(disposables)

        // Calls recordShown only while no permanent dismissal is stored. A ticked checkbox then
        // sets that flag, so the next onAttach skips the dialog whatever the timing.
        viewModel.closeEvents.preventMultipleClicks(doubleClickPreventer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                dismiss()
                firebaseAnalyticsManager.logUaEvent(
                    screenName,
                    "close_banner",
                    "modal_dialog"
                )

                if (!viewModel.notificationPreferences.isDismissed()) {
                    val now = System.currentTimeMillis()
                    viewModel.notificationPreferences.recordShown()
                }

                if (binding.mCheckBox.isChecked) {
                    firebaseAnalyticsManager.logUaEvent(
                        screenName,
                        "enabled_do_not_show_again",
                        "modal_dialog"
                    )
                    viewModel.notificationPreferences.setDismissed(true)
                }
            })
            .addTo(disposables)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Done in onStart, once the dialog window exists, to stretch it to full width with content
        // height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Cleared before super, so no handler fires into a torn-down view.
        disposables.clear()
        super.onDestroyView()
    }


}
