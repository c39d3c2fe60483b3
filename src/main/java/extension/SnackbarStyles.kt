package extension

import com.google.android.material.snackbar.Snackbar

/** The app-update bar: its message may wrap to three lines. */
fun Snackbar.styleUpdateSnackbar(): Snackbar = setTextMaxLines(3)

/** The bar shown while the update downloads: its message may wrap to three lines. */
fun Snackbar.styleDownloadingSnackbar(): Snackbar = setTextMaxLines(3)
