/*
 * Describes a store area by code, name and optional label resource, with two presets. Both presets
 * have empty names; they differ by code (0 versus -1) and by whether a label is set.
 */
package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

data class StoreArea2(
    val areaCode: Int,
    val areaName: String,
    @StringRes val areaLabel: Int?
) {
    companion object {
        val DEFAULT_AREA = StoreArea2(0, "", R.string.text_filter_not_spefified)
        val UNSPECIFIED_AREA = StoreArea2(-1, "", null)
    }
}
