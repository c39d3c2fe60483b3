/*
 * Holds a set of remote configuration values in one immutable object: feature switches, typeahead
 * result limits, store and campaign lists, URLs and ranking strings. Every property has a default,
 * so an instance can be built from any subset of settings.
 */
package com.dorritor.ja.catalogue.screen.common.businessmodel

import com.quamenix.data.remoteconfig.entity.StoreModePocStore

/**
 * Every Boolean defaults to false, every String to an empty string, and each typeahead limit to 4.
 * floormapEnabledStoreIds alone is nullable and defaults to null, so readers must handle null as
 * well as an empty list, while the other lists default to empty. As a data class, copy() changes
 * single settings and equals compares every field.
 */
data class FlutterRemoteConfigBusinessModel(
    val shouldShowStoreReview: Boolean = false,
    val shouldShowToolTipMySizeAssist: Boolean = false,
    val bankPayURLs: String = "",
    val l3BannerEnabled: Boolean = false,
    val universalLinkForPDPEnabled: Boolean = false,
    val orderAndPickPromotionForPDPEnabled: Boolean = false,
    val typeaheadKeywordsLimit: Int = 4,
    val typeaheadCategoriesLimit: Int = 4,
    val typeaheadFeaturesLimit: Int = 4,
    val crashWhenKeychainFail: Boolean = false,
    val storeInformationPromotionBannerOnBanner: Boolean = false,
    val storeInformationPromotionBannerEnabledStores: List<String> = emptyList(),
    val storeInformationPromotionBannerOnBannerCampaignName: String = "",
    val storeInformationPromotionBannerCampaignURL: String = "",
    val storeInformationPromotionBannerImageURL: String = "",
    val cartBadgeEnabled: Boolean = false,
    val floormapEnabled: Boolean = false,
    val floormapEnabledStoreIds: List<String>? = null,
    val personalizedForUsersEnabled: Boolean = false,
    val personalizedStorePageEnabled: Boolean = false,
    val l2Recommend: String = "",
    val l2Ranking: String = "",
    val searchWithGenderEnabled: Boolean = false,
    val storeModePocStores: List<StoreModePocStore> = emptyList(),
    val isEnableRecopf: Boolean = false,
    val typeaheadProductsEnabled: Boolean = false,
    val personalizedTypeaheadEnabled: Boolean = false,
    val relatedKeywordEnabled: Boolean = false,
    val qualtricsEnabled: Boolean = false,
)
