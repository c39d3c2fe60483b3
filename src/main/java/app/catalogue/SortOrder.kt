/*
 * Lists the sort choices, pairing each integer value from 0 to 4 with a string resource label for
 * display. The companion object has no members here.
 */
package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

enum class SortOrder(val value: Int, @StringRes val label: Int) {
    RECOMMENDED(0, R.string.text_sort_byrecommend),
    NEW(1, R.string.text_sort_bynew),
    LOWEST_PRICE(2, R.string.text_sort_bylowprice),
    HIGHEST_PRICE(3, R.string.text_sort_byhightprice),
    RATING(4, R.string.text_sort_byreview);

    companion object
}
