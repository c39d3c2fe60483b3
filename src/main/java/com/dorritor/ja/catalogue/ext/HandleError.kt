package com.dorritor.ja.catalogue.ext

import android.view.View
import androidx.fragment.app.Fragment
import app.catalogue.ErrorState
import app.settings.NetworkMonitor
import app.viewmodel.ErrorAwareViewModel

/** Shows the error's snackbar over [parentView]; its retry reruns the view model's failed call. */
fun Fragment.handleError(error: ErrorState, parentView: View, viewModel: ErrorAwareViewModel, networkMonitor: NetworkMonitor) =
    showErrorSnackbarDefault(this, error, parentView, viewModel, networkMonitor)
