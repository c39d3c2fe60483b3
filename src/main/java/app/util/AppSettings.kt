package app.util

import android.view.View

/** Click bindings for the membership and search-result layouts. */
object AppSettings {

    @JvmStatic
    fun bindClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
