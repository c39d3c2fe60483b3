/*
 * Urgency levels, each pairing a lowercase key with a colour resource.
 */
package app.product.model

import androidx.annotation.ColorRes
import com.dorritor.ja.catalogue.R

enum class UrgencyLevel(val key: String, @ColorRes val colorRes: Int) {
    NORMAL("normal", R.color.primary_black),
    WEAK("weak", R.color.secondary),
    CAUTION("caution", R.color.promotional);

    companion object
}
