/*
 * Fragment helpers that reach the host's navigation controller, read location state, chain back
 * presses and show indefinite error snackbars. fragNavController goes through getHostOrReport,
 * which on failure records a diagnostic report and then rethrows. showRetrySnackbar and
 * showErrorSnackbarDefault both delegate to showErrorSnackbar. It picks a message, sets up the
 * action button and registers a network-state observer on a lifecycle. SnackbarDismissCallback
 * later removes that observer and disposes its subscriptions.
 */
package com.dorritor.ja.catalogue.ext

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.dorritor.ja.catalogue.R
import app.catalogue.ErrorState
import app.injection.TrackerProvider
import app.settings.NetworkMonitor
import crash.CrashReporter
import util.hasText
import app.viewmodel.ErrorAwareViewModel
import widget.applyActionStyle
import widget.applyDefaultStyle
import widget.prepareForShow
import com.ncapdevi.fragnav.FragNavController

/**
 * Returns null without a report when the activity is missing or is not a TrackerProvider. Only an
 * Exception thrown while getting the tracker leads to the report, which wraps it as the cause of
 * an IllegalStateException; the original is then rethrown.
 */
internal fun Fragment.getHostOrReport(): FragNavController? {
    return try {
        (activity as? TrackerProvider)?.getTracker()
    } catch (th: Exception) {
        val activityClassName = requireActivity().javaClass.simpleName
        val activityLifecycleCurrentState = requireActivity().lifecycle.currentState
        // An empty back stack falls back to the manager's current fragments. Null lookups are
        // dropped after that choice, so a back stack whose ids all resolve to null gives "not
        // found".
        val fragmentHistory = fragmentManager.let { fragManager ->
            when(fragManager) {
                null -> "fragment manager is null"
                else -> buildList {
                    repeat(fragManager.backStackEntryCount) { index ->
                        val fragmentId =  fragManager.getBackStackEntryAt(index).id
                        add(fragManager.findFragmentById(fragmentId))
                    }
                }.ifEmpty { fragManager.fragments }.filterNotNull().joinToString(transform = FragmentNameMapper::invoke).ifEmpty { "not found" }
            }
        }
        val activityManager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // At most 10 running tasks are described; a missing ActivityManager gives "not found".
        val activityHistory = activityManager?.getRunningTasks(10)?.joinToString(transform = ActivityInfoFormatter::invoke) ?: "not found"
        val exceptionMessage: String =
            "activity class is $activityClassName" + ", activity current lifecycle: $activityLifecycleCurrentState" + ", fragment history: $fragmentHistory" + ", stack activities: $activityHistory"
        CrashReporter.getInstance().recordException(IllegalStateException(exceptionMessage, th))
        throw th
    }
}

/**
 * The host activity's navigation controller, or null when the host is not a TrackerProvider.
 */
val Fragment.fragNavController: FragNavController?
    get() = getHostOrReport()

/**
 * Throws IllegalStateException when the fragment is not attached, because requireContext does.
 */
val Fragment.isGpsEnabled: Boolean
    get() =
        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

val Fragment.hasCoarseLocationPermission: Boolean
    get() =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

fun Fragment.requireAppCompatActivity() = (requireActivity() as AppCompatActivity)

/**
 * isBackHandled returning true consumes the press. Otherwise the callback disables itself before
 * calling onBackPressed, so the dispatcher moves to the next handler instead of looping back here.
 * It stays disabled afterwards.
 */
fun Fragment.registerBackHandler(isBackHandled: () -> Boolean) {
    val backHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBackHandled()) return
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }
    // Using the fragment as lifecycle owner removes the callback when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backHandler)
}

fun Fragment.showRetrySnackbar(
    errorData: ErrorState,
    view: View,
    viewModel: ErrorAwareViewModel,
    networkMonitor: NetworkMonitor,
    lockedMessage: String?,
) {
    // lockedMessage, when it has text, replaces the error's own message.
    this.showErrorSnackbar(
        errorData,
        view,
        networkMonitor,
        retryAction = { viewModel.cancelPending() },
        overrideMessage = lockedMessage
    )
}

fun Fragment.showErrorSnackbar(
    errorData: ErrorState,
    parentView: View,
    networkMonitor: NetworkMonitor,
    retryAction: () -> Unit,
    overrideMessage: String? = null,
    dismissAction: () -> Unit = NoOpAction
) {

    // Prefer the override message, falling back to the error's own message.
    val snackbarMessage = when {
        overrideMessage.hasText() -> overrideMessage
        // When neither message has text, the function returns before any snackbar is made or any
        // observer registered.
        errorData.formatMessage(resources).hasText() -> errorData.formatMessage(resources)
        else -> null
    } ?: return

    val snackBar = Snackbar.make(parentView, snackbarMessage, Snackbar.LENGTH_INDEFINITE)
    snackBar.applyDefaultStyle()

    snackBar.context.let { host ->
        val acTextRes = errorData.buttonTextRes
        // The retry button appears only when the error has a resolution and a button text
        // resource; otherwise an OK button just dismisses.
        if (errorData.hasResolution && acTextRes != null) {
            snackBar.applyActionStyle()
            snackBar.setAction(host.getText(acTextRes)) { retryAction() }
        } else {
            snackBar.applyActionStyle()
            snackBar.setAction(host.getText(R.string.text_ok)) { snackBar.dismiss() }
        }
    }

    // Retries and dismisses only when failureType is OFFLINE; it is handed to the observer below.
    val offlineRetryAction = OfflineRetryAction(errorData, retryAction, snackBar)

    val networkStateObserver = LifecycleObserverWithNetworkState(networkMonitor, offlineRetryAction)
    // With no fragment view the fragment's own lifecycle is used, since viewLifecycleOwner would
    // throw.
    val viewLifecycle = if (view == null) lifecycle else viewLifecycleOwner.lifecycle
    viewLifecycle.addObserver(networkStateObserver)

    // Added before show, so any dismissal cleans up the observer and runs dismissAction, unless a
    // consecutive snackbar replaced this one.
    val dismissCallback = SnackbarDismissCallback(networkStateObserver, viewLifecycle, dismissAction)
    snackBar.addCallback(dismissCallback)
    snackBar.prepareForShow()
    snackBar.show()
}

fun showErrorSnackbarDefault(
    fragment: Fragment,
    errorData: ErrorState,
    parentView: View,
    viewModel: ErrorAwareViewModel,
    networkMonitor: NetworkMonitor,
) {
    // The retry calls viewModel.cancelPending, with no override message and the default no-op
    // dismiss action.
    fragment.showErrorSnackbar(
        errorData,
        parentView,
        networkMonitor,
        retryAction = viewModel::cancelPending,
        overrideMessage = null,
    )
}
