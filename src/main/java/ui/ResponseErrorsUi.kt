/*
 * Two thin screen helpers: one forwards to the showError extension, and the other commits a
 * replace transaction.
 */
package ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import errors.ErrorUiModel
import errors.showError

/** A wallet screen's failed response, shown under [view] as its error (with its retry when it has one). */
fun handleResponseErrors(fragment: Fragment, error: ErrorUiModel, view: View) = fragment.showError(error, view)

/** Puts [fragment] in the activity's [containerId], the screen before it kept on the back stack. */
fun replaceFragment(activity: AppCompatActivity, containerId: Int, fragment: Fragment) {
    // commit runs asynchronously, and because the entry is added to the back stack, Back undoes
    // this replace and restores the former fragment.
    activity.supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment)
        .addToBackStack(null)
        .commit()
}
