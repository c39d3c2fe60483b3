/*
 * Two @JvmStatic helpers, so Java and binding expressions call them on the class without the
 * object instance: one blanks an image view, one sets a label's text.
 */
package payment

import android.widget.ImageView
import android.widget.TextView

/** Binding adapters of the member card row: its icon and its text. */
object BindingImageLoad {

    /** No icon is bound yet, so the view is cleared rather than left showing an old image. */
    @JvmStatic
    fun loadImage(view: ImageView) {
        view.setImageDrawable(null)
    }

    /** Shows [text]; null shows nothing. */
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        view.text = text.orEmpty()
    }
}
