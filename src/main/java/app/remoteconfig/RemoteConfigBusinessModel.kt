/*
 * Holds remote configuration values in an immutable data class that gives every field a default,
 * so callers can name only the values they have. Most defaults are zero, empty or false.
 * appLinksForPdpEnable, iqIconEnabled, ixtaVoBubbleEnabled and pdpOrderAndPickEnable default to
 * true, and the three typeahead limits default to 4. floormap_enabled_stores is the one nullable
 * field, and it defaults to null. Two computed properties expose the snake_case floor map fields
 * under camelCase names.
 */
package app.remoteconfig

import com.quamenix.data.remoteconfig.entity.StoreModePocStore

/**
 * Because this is a data class, equals, hashCode, toString and copy cover only the constructor
 * fields, so the two getters in the body do not take part in them.
 */
data class RemoteConfigBusinessModel(
        val forceUpdateAppVersionCode: Int = 0,
        val forceUpdatePlaystoreUrl: String = "",
        val forceUpdateText: String = "",
        val maintenanceUrl: String = "",
        val maintenanceText: String = "",
        val isMaintenanceMode: Boolean = false,
        val maintenanceDisabledAppVersion: Int = 0,
        val storeReviewEnableAppVersion: Int = 0,
        val stalenessDaysForFlexibleUpdate: Int = 0,
        val storeModeEnabled: Boolean = false,
        val storeModeMaintenanceMessage: String = "",
        val mySizeAssistTooltipEnabled: Boolean = false,
        val l3BannerEnabled: Boolean = false,
        val appLinksForPdpEnable: Boolean = true,
        val iqIconEnabled: Boolean = true,
        val ixtaVoBubbleEnabled: Boolean = true,
        val typeaheadKeywordsLimit: Int = 4,
        val typeaheadCategoriesLimit: Int = 4,
        val typeaheadFeaturesLimit: Int = 4,
        val pdpOrderAndPickEnable: Boolean = true,
        val floormap_enabled: Boolean = false,
        val floormap_enabled_stores: String? = null,
        val storeInformationPromotionBannerEnabledStoreId: String = "",
        val storeInformationPromotionBannerOnBanner: Boolean = false,
        val storeInformationPromotionBannerCampaignName: String = "",
        val storeInformationPromotionBannerImageUrl: String = "",
        val storeInformationPromotionBannerCampaignUrl: String = "",
        val cartBadgeEnabled: Boolean = false,
        val nextModelEnabled: Boolean = false,
        val personalizedStorePageEnabled: Boolean = false,
        val personalizedForYouEnabled: Boolean = false,
        val l2Recommend: String = "",
        val l2Ranking: String = "",
        val qualtricsEnabled: Boolean = false,
        val searchWithGenderEnabled: Boolean = false,
        val storeModePocStores: List<StoreModePocStore> = emptyList(),
        val isEnableRecopf: Boolean = false,
        val typeaheadProductsEnabled: Boolean = false,
        val personalizedTypeaheadEnabled: Boolean = false,
        @JvmField val overwriteFixConsentInstruction: String = "",
        val overwriteFixConsentApp: String = "",
        val relatedKeywordEnabled: Boolean = false
) {
    /** The floor map settings under the names that the membership screen reads. */
    val floormapEnabled: Boolean get() = floormap_enabled
    // Returns floormap_enabled_stores unchanged, so when no store list is set, callers receive
    // null here rather than an empty string.
    val floormapEnabledStores: String? get() = floormap_enabled_stores
}
