/*
 * Keeps the rating text and the count text apart so that either binding can change on its own, and
 * each setter updates its half and rebuilds the shown text.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text view showing a rating average and its count, e.g. "4.5 (12)". */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var rating: String = ""
    private var count: String = ""

    private fun show() {
        text = if (count.isEmpty()) rating else "$rating ($count)"
    }

    companion object {
        @JvmStatic
        fun setRating(view: RatingView?, rating: Any?) {
            view ?: return
            // Numbers round to one decimal in the default locale, so 4.46 shows "4.5", or "4,5"
            // where a comma is the decimal sign. Other values show as their text, and null shows
            // as empty.
            view.rating = (rating as? Number)?.let { String.format("%.1f", it.toFloat()) } ?: rating?.toString().orEmpty()
            view.show()
        }

        @JvmStatic
        fun setCountText(view: RatingView?, count: Any?) {
            view ?: return
            view.count = count?.toString().orEmpty()
            view.show()
        }

        @JvmStatic
        fun setRatingsCount(view: RatingView?, count: Any?) = setCountText(view, count)
    }
}
