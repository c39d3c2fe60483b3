/*
 * Maps the Large and Standard header sizes to their text style resources.
 */
package app.cms.model

import androidx.annotation.StyleRes
import com.dorritor.ja.catalogue.R

enum class HeaderStyle(
    @StyleRes val styleRes: Int
) {
    Large(R.style.Display3),
    Standard(R.style.TitleStandard);

    companion object
}
