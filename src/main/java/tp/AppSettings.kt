/*
 * Two static binders that each set the listener on the given view; a null listener clears any
 * earlier one.
 */
package tp

import android.view.View

/** Click bindings for the membership tabs' close button and the favourite button. */
object AppSettings {

    @JvmStatic
    fun setImageButtonClickListener(button: View, listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
    }

    @JvmStatic
    fun setCheckableFavoriteButtonClickListener(button: View, listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
    }
}
