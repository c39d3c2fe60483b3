/*
 * Maps colour keys from content to colour resources, falling back to black.
 */
package app.cms.model

import com.dorritor.ja.catalogue.R

enum class ProductColor2(val key: String, val colorRes: Int) {
    RED("red", R.color.primary_red),
    WHITE("white", R.color.primary_white),
    BLACK("black", R.color.primary_black),
    NORMAL("normalPriceColor", R.color.primary_black),
    DISCOUNT("discountPriceColor", R.color.primary_red);

    companion object {
        /**
         * Aliases resolve to their partner's resource: "black" gives NORMAL's and "red" gives
         * DISCOUNT's. A null key or an unknown one such as "blue" falls through to NORMAL, which
         * is primary_black.
         */
        fun getColorResForKey(key: String?): Int {
            return when (key) {
                NORMAL.key -> NORMAL.colorRes
                BLACK.key -> NORMAL.colorRes
                DISCOUNT.key -> DISCOUNT.colorRes
                RED.key -> DISCOUNT.colorRes
                WHITE.key -> WHITE.colorRes
                else -> NORMAL.colorRes
            }
        }
    }
}
