/*
 * Pairs two flag kinds with CMS keys, a type string and a color resource, and resolves colors with
 * NORMAL as the fallback.
 */
package app.cms.model

import androidx.annotation.ColorRes
import com.dorritor.ja.catalogue.R

enum class FlagType(val keys: List<String>, val type: String, @ColorRes val colorRes: Int) {
    NORMAL(listOf("normalFlagColor", "normal"), "product", R.color.tertiary_gray_500),
    DISCOUNT(listOf("discountFlagColor", "discount", "limited"), "price", R.color.primary_red);

    companion object {
        /**
         * Only DISCOUNT's keys matter here: "limited" gives red, and any other key gives gray.
         */
        fun colorResForFlagKey(key: String) = when (key) {
            in DISCOUNT.keys -> DISCOUNT.colorRes
            else -> NORMAL.colorRes
        }

        /**
         * "price" gives red; "product" and unknown types give gray.
         */
        fun colorResForType(type: String) = when (type) {
            NORMAL.type -> NORMAL.colorRes
            DISCOUNT.type -> DISCOUNT.colorRes
            else -> NORMAL.colorRes
        }
    }
}
