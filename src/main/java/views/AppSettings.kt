/*
 * A static binder that sets the listener; null clears the previous one.
 */
package views

import android.view.View

/** Click binding for the floating action button. */
object AppSettings {

    @JvmStatic
    fun bindClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
