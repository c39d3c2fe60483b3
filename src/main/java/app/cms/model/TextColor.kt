/*
 * Maps text colour keys to colour resources, with LIGHT sharing WHITE's resource and DARK sharing
 * BLACK's.
 */
package app.cms.model

import com.dorritor.ja.catalogue.R

enum class TextColor(val color: String, val colorRes: Int) {
    WHITE("white", R.color.primary_white),
    BLACK("black", R.color.primary_black),
    LIGHT("lightText", R.color.primary_white),
    DARK("darkText", R.color.primary_black);

    companion object
}
