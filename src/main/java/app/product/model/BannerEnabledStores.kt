package app.product.model

import app.validation.b_2

/**
 * Store ids come from the value keyed by the b_2 annotation; defaults to empty.
 */
data class BannerEnabledStores(

    @b_2("storeInfomationPromotionBannerEnabledStoreId")
    var storeList : List<String> = emptyList()
)
