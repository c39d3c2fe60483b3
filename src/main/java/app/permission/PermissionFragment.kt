/*
 * Shows a permission prompt either as a dialog or as a full screen with its own toolbar, depending
 * on the "display_type" argument. onCreateView reads the arguments that everything after it relies
 * on, and onViewCreated subscribes to two view model subjects: one starts the system permission
 * request and the other closes the prompt. The system's answer arrives in
 * onRequestPermissionsResult, which closes the prompt, opens app settings or stays open, using
 * noPermissionGranted to remember whether the previous check saw no rationale. onDismiss then
 * tells the optional listener whether the prompt was cancelled or completed.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import cart.CartBadgeViewModel
import app.injection.Injectable
import app.navigation.Navigator
import app.rx.debounceWith
import app.settings.DebouncedFlag
import app.settings.autoClearedValue
import viewmodel.getViewModel
import app.binding.ProfileBinding as FragmentPermissionBinding
import app.binding.BaseTextBinding as LayoutCartWithBadgeBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import app.network.NetworkViewModel
import app.network.SortOption
import dagger.android.support.AndroidSupportInjection
import home.GlobalNavViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class PermissionFragment : DialogFragment(), Injectable {

    /**
     * On each dismissal, exactly one of the first two callbacks runs, followed by onDismiss.
     */
    interface PermissionDismissListener {

        fun onDismissCancelled()

        fun onDismissCompleted()

        fun onDismiss()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var doubleClickPreventer: DebouncedFlag

    private lateinit var viewModel: NetworkViewModel

    private lateinit var globalNavigationViewModel: GlobalNavViewModel

    /**
     * Set in onCreateView from "permission_type" and read later by the result handler and by the
     * subscriptions made in onViewCreated.
     */
    private lateinit var type: SortOption

    private lateinit var displayType: String

    private var hasBackButton = false

    // true while none of the requested permissions asks for a rationale
    private var noPermissionGranted = false

    /**
     * Becomes true only after a retry event for a type with no permissions; a statusSubject event
     * resets it to false.
     */
    private var dismissCancelled = false

    /**
     * When this is null, dismissals are reported to nobody.
     */
    var dismissListener: PermissionDismissListener? = null

    private var binding: FragmentPermissionBinding by autoClearedValue()

    /**
     * Cleared in onDestroyView, so subscriptions live only as long as the view.
     */
    private val disposables = CompositeDisposable()

    private var cartBadgeBinding: LayoutCartWithBadgeBinding by autoClearedValue()

    private lateinit var cartBadgeViewModel: CartBadgeViewModel

    private fun isDisplayTypeDialog(): Boolean {
        return displayType == DISPLAY_TYPE_DIALOG
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // Injection must come before the lookups below, because they use the injected factory; the
        // global navigation model is scoped to the activity, while the other two are scoped to
        // this fragment.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NetworkViewModel::class.java)
        globalNavigationViewModel = requireActivity().getViewModel(viewModelFactory, GlobalNavViewModel::class.java)
        cartBadgeViewModel = ViewModelProvider(this, viewModelFactory)[CartBadgeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionBinding.inflate(inflater, container, false)
        binding.setFilterOption(viewModel)
        binding.setContent(globalNavigationViewModel)
        // Both casts are to non-null types, so a missing argument throws here.
        type = arguments?.getSerializable("permission_type") as SortOption
        displayType = arguments?.getSerializable("display_type") as String
        // checkNotNull throws only when the arguments bundle is null; a missing key yields false.
        hasBackButton = checkNotNull(arguments?.getBoolean("has_back_button", false))
        binding.setSortOption(type)
        binding.setExpanded(isDisplayTypeDialog())
        // Only the full-screen form installs its toolbar as the action bar.
        if (!isDisplayTypeDialog()) {
            val activity = requireAppCompatActivity()
            activity.setSupportActionBar(binding.toolbar)
            if (hasBackButton) {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
        // Computed before any request is made: for example, if every permission of the type
        // returns false for rationale, the flag starts as true.
        noPermissionGranted = !type.permission.any { shouldShowRequestPermissionRationale(it) }
        return binding.root
    }

    override fun onDestroyView() {
        cartBadgeViewModel.disposables.clear()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Installs the toolbar again each time the fragment becomes visible in full-screen form.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && !isDisplayTypeDialog()) {
            val activity = requireAppCompatActivity()
            activity.setSupportActionBar(binding.toolbar)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val activity = requireAppCompatActivity()
                activity.onBackPressed()
                return true
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Shows the shared button again when leaving; onResume hides it.
        globalNavigationViewModel.buttonVisible.set(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result array counts as a grant, and only the first permission's result is
        // checked.
        if (grantResults.isEmpty() || permissions.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Above API level Q, background location is requested on its own once fine location is
            // granted, but only when the system would show a rationale; dismiss still runs right
            // after.
            if (type == SortOption.FINE_LOCATION && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q &&
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            ) {
                // request background location permission
                requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 1000)
            }
            dismiss()
            return
        }

        // A denial that still offers a rationale simply closes the prompt.
        if (permissions.any { shouldShowRequestPermissionRationale(it) }) {
            noPermissionGranted = false
            dismiss()
        } else {
            // With no rationale on two checks in a row, app settings open, except for the
            // FINE_LOCATION_DENIED type. On the first such denial, the dialog form closes, while
            // the full-screen form sets the flag so that the next denial goes to settings.
            if (noPermissionGranted) {
                if (type != SortOption.FINE_LOCATION_DENIED) {
                    navigator.openAppSettings()
                }
                if (isDisplayTypeDialog()) {
                    dismiss()
                }
            } else if (isDisplayTypeDialog()) {
                dismiss()
            } else {
                noPermissionGranted = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        cartBadgeViewModel.badgeUseCase.update(false)
        globalNavigationViewModel.buttonVisible.set(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The value of the flag at dismissal time decides which callback runs; onDismiss follows
        // in both cases.
        if (dismissCancelled) {
            dismissListener?.onDismissCancelled()
        } else {
            dismissListener?.onDismissCompleted()
        }
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Widens the dialog window to full width; in full-screen use there is no dialog, so this
        // step does nothing.
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // Both subscriptions below are debounced through this same preventer, which is started
        // here and stopped with the other disposables.
        doubleClickPreventer.start().addTo(disposables)

        // request the permissions of the type, or close when it has none
        viewModel.retrySubject
            .observeOn(AndroidSchedulers.mainThread())
            .debounceWith(doubleClickPreventer)
            .subscribeBy(onNext = {
                if (type.permission.isNullOrEmpty()) {
                    dismissCancelled = true
                    dismiss()
                } else {
                    requestPermissions(type.permission.toTypedArray(), 1000)
                }
            }).addTo(disposables)

        // close without requesting
        viewModel.statusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .debounceWith(doubleClickPreventer)
            .subscribeBy(onNext = {
                dismissCancelled = false
                if (isDisplayTypeDialog()) {
                    dismiss()
                }
            }).addTo(disposables)
    }

    companion object {
        /**
         * Matched against the "display_type" argument; any other value selects the full-screen
         * form.
         */
        const val DISPLAY_TYPE_DIALOG = "display_type_dialog"
    }
}
