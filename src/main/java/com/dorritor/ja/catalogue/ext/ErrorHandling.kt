package com.dorritor.ja.catalogue.ext

import android.view.View
import androidx.fragment.app.Fragment
import app.catalogue.ErrorState
import app.settings.NetworkMonitor
import app.viewmodel.ErrorAwareViewModel

/** Shows [errorData] in a snackbar on [view], retrying through [viewModel] (showErrorSnackbarDefault for this fragment). */
fun Fragment.handle(errorData: ErrorState, view: View, viewModel: ErrorAwareViewModel, networkMonitor: NetworkMonitor) =
    showErrorSnackbarDefault(this, errorData, view, viewModel, networkMonitor)
