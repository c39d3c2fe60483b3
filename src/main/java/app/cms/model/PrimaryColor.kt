/*
 * Maps the CMS primary color names "white" and "black" to color resources.
 */
package app.cms.model

import androidx.annotation.ColorRes
import com.dorritor.ja.catalogue.R

enum class PrimaryColor(val color: String, @ColorRes val colorRes: Int) {
    WHITE("white", R.color.primary_white),
    BLACK("black", R.color.primary_black);

    companion object
}
