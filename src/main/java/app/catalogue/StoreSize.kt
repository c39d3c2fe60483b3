/*
 * Turns a store type code into one of three size classes shown in the filter. The codes are not
 * consecutive (1000, 1001, 1005), so lookup matches on rawValue rather than on ordinal.
 */
package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

/**
 * A store's size class. rawValue is the store type code the store API sends
 * (see com.quamenix.data.collection.entity.CollectionStoreTypeCode); label is the filter's text.
 */
enum class StoreSize(val rawValue: Int, @StringRes val label: Int) {
    NORMAL(1000, R.string.text_store_size_normal),
    LARGE(1001, R.string.text_store_size_large),
    EXTRALARGE(1005, R.string.text_store_size_extra_large);

    /**
     * For example, 1002 gives NORMAL, the same result as 1000.
     */
    companion object {
        /** Null gives null; an unknown code is shown as NORMAL. */
        fun fromRawValue(rawValue: Int?): StoreSize? =
            rawValue?.let { value -> values().firstOrNull { it.rawValue == value } ?: NORMAL }
    }
}
