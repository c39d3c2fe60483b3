/*
 * Pairs each text style key with a color resource, and PRIMARY and ATTENTION share the same one.
 */
package app.product.model

import com.dorritor.ja.catalogue.R

enum class TextColor(val key: String, val colorRes: Int) {

    PRIMARY("primary", R.color.primary_white),
    SECONDARY("secondary", R.color.primary_black),
    ATTENTION("attention", R.color.primary_white);

    companion object
}
