/*
 * Chainable Snackbar extensions: each changes one thing and returns the same Snackbar, so they can
 * be applied in a row before showing.
 */
package widget

import android.view.View
import android.widget.TextView
import com.dorritor.ja.catalogue.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** The error bar's message may wrap to five lines, so a long error message shows whole. */
fun Snackbar.applyDefaultStyle(): Snackbar = setTextMaxLines(5)

/** The action's label shows as written, not in capitals (as the other error bars show it). */
fun Snackbar.applyActionStyle(): Snackbar {
    // If the layout has no view with the action id, the null lookup skips the change.
    view.findViewById<TextView>(R.id.snackbar_action)?.isAllCaps = false
    return this
}

/** An error bar stays until its action is used: it can't be swiped away. */
fun Snackbar.prepareForShow(): Snackbar {
    // The replacement Behavior's canSwipeDismissView always returns false, so no swipe can dismiss
    // the bar.
    behavior = object : BaseTransientBottomBar.Behavior() {
        override fun canSwipeDismissView(child: View): Boolean = false
    }
    return this
}
