/*
 * Maps inventory codes to what a store row can show for one product. Each entry says whether the
 * product can be bought there and gives an optional text and an optional icon. An entry with a
 * null resource has no text or no icon to show.
 */
package app.catalogue

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

/**
 * A store's stock state for one product, as the store lists show it. rawValue is the code the
 * inventory API sends (see com.quamenix.data.search.entity.StockStatus); EMPTY stands for a store
 * that reports no stock record at all.
 */
enum class StockInfo(
    val rawValue: Int,
    val isAvailable: Boolean,
    @StringRes val stockTextResId: Int?,
    @DrawableRes val stockImageResId: Int?
) {
    /**
     * Only LOW_STOCK and IN_STOCK count as available. Every other code, including the fallback
     * UNKNOWN, does not.
     */
    EMPTY(0, false, null, null),
    OUT_OF_STOCK(1, false, R.string.text_online_store_inventory_status_out_of_stock, R.drawable.icn_inventory_outofstock),
    LOW_STOCK(2, true, R.string.text_lowstock, R.drawable.icn_inventory_few),
    IN_STOCK(3, true, R.string.text_instock, R.drawable.icn_inventory_available),
    NG_STORE(4, false, null, null),
    NG_PRODUCT(5, false, R.string.ng_product, null),
    NOT_CARRIED(6, false, R.string.text_product_not_carried, null),
    NOT_AVAILABLE(7, false, null, null),
    ONLINE_LIMITED(8, false, null, null),
    /**
     * 99 is the fallback that fromRawValue gives for any code without an entry; for example, 9
     * gives UNKNOWN. A raw 99 also maps here directly.
     */
    UNKNOWN(99, false, null, null);

    /**
     * Each lookup scans the ten entries in declaration order and returns the first whose rawValue
     * matches.
     */
    companion object {
        /** Null gives null; a code that no entry has gives UNKNOWN. */
        fun fromRawValue(rawValue: Int?): StockInfo? =
            rawValue?.let { value -> values().firstOrNull { it.rawValue == value } ?: UNKNOWN }
    }
}
