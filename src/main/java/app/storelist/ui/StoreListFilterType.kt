/*
 * The four filter groups offered, each carrying the string resource used as its title.
 */
package app.storelist.ui

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

enum class StoreListFilterType(@StringRes val title: Int) {
    STORE_TYPE(R.string.text_store_type),
    STORE_SIZE(R.string.text_store_size),
    PARKING_LOT(R.string.text_parkinglot),
    PREFECTURE(R.string.text_prefecture)
}
