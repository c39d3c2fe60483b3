package com.dorritor.ja.catalogue.ext

import android.view.View
import androidx.fragment.app.Fragment
import app.catalogue.ErrorState
import app.settings.NetworkMonitor
import app.viewmodel.ErrorAwareViewModel
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel

/** Shows the error's snackbar over [parentView]; its retry reruns the view model's failed call. */
fun Fragment.handleError(error: ErrorState, parentView: View, viewModel: ErrorAwareViewModel, networkMonitor: NetworkMonitor) =
    showErrorSnackbarDefault(this, error, parentView, viewModel, networkMonitor)

/** The Flutter screens' form: the error's snackbar over [parentView] with [message] in place of its own; it has nothing to retry. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.showErrorState(error: ErrorState, parentView: View, viewModel: FlutterCommonViewModel, networkMonitor: NetworkMonitor, message: String?) =
    showErrorSnackbar(error, parentView, networkMonitor, NoOpAction, message)
