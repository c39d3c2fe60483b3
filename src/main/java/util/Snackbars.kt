/*
 * Builds and shows the snackbar at once; make walks up from view to find a parent to attach it to.
 */
package util

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows [text] in a snackbar on [view] for [duration] (a Snackbar.LENGTH_* value). */
fun showSnackbar(duration: Int, view: View, text: String) {
    Snackbar.make(view, text, duration).show()
}
