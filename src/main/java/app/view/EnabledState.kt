/*
 * A one-line wrapper that sets View.isEnabled from a Boolean.
 */
package app.view

import android.view.View

/** Enables or disables the view, as the taxonomy cell does for its category labels. */
fun View.applyEnabledState(enabled: Boolean) {
    isEnabled = enabled
}
