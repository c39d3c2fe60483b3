/*
 * Binds a product's flag names to a text view for data binding, and all three static names run the
 * same logic.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.product.model.ProductFlag2

/** Text view listing a product's flags (primary flags first, the others in the secondary view). */
class FlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    companion object {
        /** Shows the first flag when primary, the rest otherwise; hides the view when there is none. */
        @JvmStatic
        fun applyFlags(view: View?, flags: Any?, primary: Any?, shown: Any?) {
            view ?: return
            // A product flag shows its name.
            val list = (flags as? Iterable<*>)?.filterNotNull()?.map { (it as? ProductFlag2)?.name ?: it.toString() }.orEmpty()
            // E.g. flags A, B and C show "A" when primary and "B C" otherwise.
            val words = if (primary == true) list.take(1) else list.drop(1)
            (view as? TextView)?.text = words.joinToString(" ")
            // A true shown keeps the view visible even when it has no words.
            view.visibility = if (words.isEmpty() && shown != true) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun setFlags(view: View?, flags: Any?, primary: Any?, shown: Any?) = applyFlags(view, flags, primary, shown)

        @JvmStatic
        fun bindFlags(view: View?, flags: Any?, primary: Any?, shown: Any?) = applyFlags(view, flags, primary, shown)
    }
}
