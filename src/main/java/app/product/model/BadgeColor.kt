/*
 * Pairs each badge style key string with an Android color resource ID.
 */
package app.product.model

import com.dorritor.ja.catalogue.R

enum class BadgeColor(val key: String, val colorRes: Int) {

    PRIMARY("primary", R.color.secondary),
    SECONDARY("secondary", R.color.tertiary_gray_050),
    ATTENTION("attention", R.color.promotional);

    companion object
}
