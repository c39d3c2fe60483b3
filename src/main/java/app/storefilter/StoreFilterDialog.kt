/*
 * Shows an AlertDialog with one text field prefilled from the store list view model's keyword. OK
 * copies the field back into the view model, refreshes its reset state, runs its action and logs
 * the applied keyword; Cancel only closes. The view model comes from the activity's store, so the
 * dialog and the store list share one instance. The debouncer's subscription is kept in a
 * CompositeDisposable that onDestroy clears.
 */
package app.storefilter

import analytics.AnalyticsTracker2
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.injection.Injectable
import app.settings.DebouncedFlag
import app.settings.NetworkMonitor
import app.storelist.ui.StoreListFilterViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The store list's filter dialog, as the injector maps name it: the keyword of the store search,
 * handed to the activity's [StoreListFilterViewModel], which runs the search when it changed.
 */
class StoreFilterDialog : DialogFragment(), Injectable {

    /**
     * The lateinit fields must be injected before onCreateDialog reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var networkStateObserver: NetworkMonitor

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    @Inject
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    private val disposables = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Scoped to the activity rather than this fragment, so the keyword written here is the one
        // the store list reads.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[StoreListFilterViewModel::class.java]
        // The subscription goes into this dialog's disposables, so onDestroy ends it.
        disposables.add(doubleClickPreventer.observeDebounced())
        // Prefilled with the keyword last stored in the view model each time the dialog is built.
        val keyword = EditText(requireContext()).apply { setText(viewModel.keywordInput) }
        return AlertDialog.Builder(requireContext())
            .setView(keyword)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                // A second tap within the quiet period applies nothing.
                if (doubleClickPreventer.tryPass()) {
                    // The keyword is stored first so that updateResetEnabled and onAction both see
                    // the new text.
                    viewModel.keywordInput = keyword.text.toString()
                    viewModel.updateResetEnabled()
                    viewModel.onAction()
                    // The stored keyword keeps its spaces but the logged one is trimmed, so typing
                    // "  abc " stores it as typed and logs "abc".
                    firebaseAnalyticsManager.logUaEvent("store_list", "click_filter_apply", viewModel.keywordInput.trim())
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDestroy() {
        // The subscription is cleared before the fragment finishes being destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
