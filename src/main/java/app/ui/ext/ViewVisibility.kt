/*
 * A visibility toggle that never uses INVISIBLE, so a hidden view keeps no space.
 */
package app.ui.ext

import android.view.View

/** Shows this view when [visible] is true and takes it out of the layout (GONE) otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
