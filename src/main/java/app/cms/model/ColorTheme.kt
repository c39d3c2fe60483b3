/*
 * Maps the CMS theme keys "black", "red" and "white" to primary color resources.
 */
package app.cms.model

import androidx.annotation.ColorRes
import com.dorritor.ja.catalogue.R

enum class ColorTheme(val key: String, @ColorRes val colorRes: Int) {
    BLACK("black", R.color.primary_black),
    RED("red", R.color.primary_red),
    WHITE("white", R.color.primary_white);

    companion object
}
