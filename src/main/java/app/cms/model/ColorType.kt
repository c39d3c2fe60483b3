/*
 * Pairs each colour type string with a colour resource and turns a type string into its resource.
 */
package app.cms.model

import androidx.annotation.ColorRes
import com.dorritor.ja.catalogue.R

enum class ColorType(
    val type: String,
    @ColorRes val colorRes: Int
) {
    NORMAL("normal", R.color.primary_black),
    CAUTION("caution", R.color.primary_red),
    EMPHASIS("emphasis", R.color.secondary_teal),
    WEAK("weak", R.color.tertiary_gray_500);

    companion object {
        /**
         * Matches the exact string against each entry's type, so case counts: "weak" gives
         * tertiary_gray_500, while "Weak", an empty string or any unknown type falls back to
         * NORMAL's primary_black.
         */
        fun colorResOf(type: String): Int {
            return when (type) {
                NORMAL.type -> NORMAL.colorRes
                CAUTION.type -> CAUTION.colorRes
                EMPHASIS.type -> EMPHASIS.colorRes
                WEAK.type -> WEAK.colorRes
                else -> NORMAL.colorRes
            }
        }
    }
}
