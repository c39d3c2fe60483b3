/*
 * Lists product tags, each with a key string, a text resource and an icon resource, plus a flag
 * that marks the variants from the personalization store.
 */
package app.cms.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

enum class ItemTag(
    val key: String,
    @StringRes val textRes: Int,
    @DrawableRes val icon: Int,
    val isFromPersonalizationStore: Boolean = false
) {
    LIMITED_OFFER(
        "limitedOffer",
        R.string.text_limited_offer,
        R.drawable.icn_limited
    ),
    NEW_ARRIVALS(
        "newArrivals",
        R.string.text_newarrivals,
        R.drawable.icn_new
    ),
    DISCOUNT(
        "discount",
        R.string.text_markdown_items,
        R.drawable.icn_pricedown
    ),
    COMING_SOON(
        "comingSoon",
        R.string.text_coming_soon,
        R.drawable.icn_calender,
    ),
    STORE_LIMITED(
        "storeLimited",
        R.string.text_store_only,
        R.drawable.icn_ec_online_limited,
    ),

    STORE_SEARCH("storeSearch", R.string.text_store_search, R.drawable.icn_store),
    /**
     * PRE_ORDER, RESALE, PRE_ORDER_AND_RESALE and the personalization entries pass 0 where the
     * other entries give a drawable icon.
     */
    PRE_ORDER(
        "preOrder",
        R.string.text_item_preorder,
        0,
    ),

    RESALE(
        "reSale",
        R.string.text_item_resale,
        0,
    ),

    /**
     * The key joins both states with a comma, so it matches neither "preOrder" nor "reSale" alone.
     */
    PRE_ORDER_AND_RESALE(
        "preOrder,reSale",
        R.string.text_item_preorder_and_resale,
        0,
    ),
    ONLINE_EXCLUSIVE(
        "onlineExclusive",
        R.string.text_online_store_only,
        R.drawable.icn_ec_online_limited,
    ),
    ONLINE_EARLY_ACCESS(
        "onlineEarlyAccess",
        R.string.text_presale,
        R.drawable.icn_ec_online_limited,
    ),
    /**
     * The three personalization entries reuse the keys of LIMITED_OFFER, NEW_ARRIVALS and
     * DISCOUNT, so a key alone matches two entries; only isFromPersonalizationStore and the text
     * resource tell them apart.
     */
    LIMITED_OFFER_PERSONALIZATION(
        "limitedOffer",
        R.string.text_personalization_frequently_visited_store_limited_offer,
        0,
        true
    ),
    NEW_ARRIVALS_PERSONALIZATION(
        "newArrivals",
        R.string.text_personalization_frequently_visited_store_new_arrivals,
        0,
        true
    ),
    DISCOUNT_PERSONALIZATION(
        "discount",
        R.string.text_personalization_frequently_visited_store_sale,
        0,
        true
    );

    companion object
}
