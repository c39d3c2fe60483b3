package app.product.model
import com.google.gson.annotations.SerializedName


/**
 * Store ids come from the value keyed by the SerializedName annotation; defaults to empty.
 */
data class BannerEnabledStores(

    @SerializedName("storeInfomationPromotionBannerEnabledStoreId")
    var storeList : List<String> = emptyList()
)
