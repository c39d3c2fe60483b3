/*
 * Describes online stock states. Each constant carries a raw number, an availability flag, a text
 * resource, a pre-order flag and an optional icon resource. Only the first three states have
 * icons, and only PRE_ORDER is a pre-order.
 */
package app.catalogue

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

enum class OnlineStockStatus(val rawValue: Int, val isAvailable: Boolean, @StringRes val stockTextResId: Int, val isPreOrder: Boolean, @DrawableRes val iconResId: Int?) {
    OUT_OF_STOCK(1, false, R.string.text_online_store_inventory_status_out_of_stock, false, R.drawable.icn_inventory_outofstock),
    LOW_STOCK(2, true, R.string.text_lowstock, false, R.drawable.icn_inventory_few),
    IN_STOCK(3, true, R.string.text_instock, false, R.drawable.icn_inventory_available),
    BACK_ORDER_MAY_TRANSIT(4, true, R.string.text_back_order_may_happen, false, null),
    BACK_ORDER_WILL_TRANSIT(5, true, R.string.text_back_order_will_happen, false, null),
    PRE_ORDER(6, true, R.string.ng_product, true, null),
    UNKNOWN(99, false, R.string.text_product_not_carried, false, null);

    /**
     * The companion is empty, but it lets extension functions be called on OnlineStockStatus
     * itself.
     */
    companion object;
}
