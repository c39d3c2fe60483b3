/*
 * Two keyboard helpers: hiding goes through StringUtils, while showing asks the InputMethodManager
 * directly.
 */
package keyboard

import android.app.Activity
import app.oblanex.StringUtils

/** Hides the soft keyboard of this activity's focused view. */
fun Activity.hideKeyboard() = StringUtils.hideKeyboard(this)

/** Shows the soft keyboard for [view] (a text field that has just taken the focus). */
fun Activity.showKeyboard(view: android.view.View) {
    val imm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    // SHOW_IMPLICIT marks the request as not made by an explicit user action.
    imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
}
