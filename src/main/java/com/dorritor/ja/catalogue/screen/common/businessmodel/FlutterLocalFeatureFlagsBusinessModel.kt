/*
 * Holds a fixed set of boolean feature switches as an immutable data class. The companion factory
 * fills a subset of them from a UiState and leaves the others at their defaults.
 * getLocalFeatureFlag then reads any switch at runtime by its property name through Kotlin
 * reflection, which needs the kotlin-reflect library on the classpath. The intended order is to
 * build an instance from UiState first, then query it by string key.
 */
package com.dorritor.ja.catalogue.screen.common.businessmodel

import kotlin.reflect.full.memberProperties
import app.settings.UiState

/**
 * Every flag defaults to false, so any flag not passed to the constructor stays false, and copy()
 * can change individual flags. Each property name also serves as the lookup key for
 * getLocalFeatureFlag, so renaming a property changes the string that finds it.
 */
data class FlutterLocalFeatureFlagsBusinessModel(
    val lengthFeelingIsAvailable: Boolean = false,
    val showViewSizeInfo: Boolean = false,
    val reportReviewIsAvailable: Boolean = false,
    val likeReviewIsAvailable: Boolean = false,
    val sizeReviewIsAvailable: Boolean = false,
    val fitFeelingReviewIsAvailable: Boolean = false,
    val incentivizedReviewIsAvailable: Boolean = false,
    val legacyAppWebIntegrationEnabled: Boolean = false,
    val productHasRepSku: Boolean = false,
    val productHasL1Ids: Boolean = false,
    val l2IdHasDisplayFlag: Boolean = false,
    val priceHasDiscountFlag: Boolean = false,
    val productHasPriceGroupSequence: Boolean = false,
    val bratavioEnabled: Boolean = false,
    val showStoreFilterButton: Boolean = false,
    val loginOpenWebViewEnabledByDefault: Boolean = false,
    val mapCategoryNamesEnabled: Boolean = false,
    val showAMOrPMOnStore: Boolean = false,
    val show12HourTimeFormat: Boolean = false,
    val showFooterOfAnnouncingNoTaxDisplayed: Boolean = false,
    val hideDisclaimerOnCartConfirm: Boolean = false,
    val certonaRecommendationsAvailable: Boolean = false,
    val semiOrderAvailable: Boolean = false,
    val isCouponIdAreaAvailable: Boolean = false,
    val showPriceFilter: Boolean = false,
    val hideProductSizeLabelIfNecessary: Boolean = false,
    val showDualPriceIfAvailable: Boolean = false,
    val v6MigrationIsEnabled: Boolean = false,
    val shouldSendGenderInfoAsCustomDimention: Boolean = false,
    val showCountryOfOrigin: Boolean = false,
    val showCustomerServiceInformation: Boolean = false,
    val showMRPInPrice: Boolean = false,
    val showInclusiveOfAllTaxes: Boolean = false,
    val cmsIsUsingGenreBasedDataSource: Boolean = false,
    val storePurchaseAvailable: Boolean = false,
    val showStylingOnPDP: Boolean = false,
    val showStylingOnlyStyleHint: Boolean = false,
    val cmsWantsVideoFeature: Boolean = false,
    val showUqtopButtonInGenderSpinner: Boolean = false,
    val showAccessSectionInStoreDetails: Boolean = false,
    val showOrderAndPickLink: Boolean = false,
    val findInStoreAvailable: Boolean = false,
    val showNoResultImage: Boolean = false,
    val showWishListButtonOnProductCollection: Boolean = false,
    val showIncentivizedReviewSectionHeaderText: Boolean = false,
    val addUnitToHeightOfStyleHint: Boolean = false,
    val decimalIsAvailableInLengthOfBasketsAPI: Boolean = false,
    val showScanInHomeNavigation: Boolean = false,
    val showL3Banner: Boolean = false,
    val showPDPBanner: Boolean = false,
    val showCCPAAgreement: Boolean = false,
    val isStyleHintHeightUnitInInches: Boolean = false,
    val showModelSizeAndProductSize: Boolean = false,
    val isTypeaheadAvailable: Boolean = false,
    val isImageSearchAvailable: Boolean = false,
    val showPDPIQChatIcon: Boolean = false,
    val isPCOAvailable: Boolean = false,
    val isPersonalizationStoreAvailable: Boolean = false,
    val isTypeZeroHitAvailable: Boolean = false,
    val isTrendingWordAvailable: Boolean = false,
    val isIqAvailable: Boolean = false,
    val isQueryRelaxationAvailable: Boolean = false,
    val isNotificationSettingsAvailable: Boolean = false,
    val showWearingItems: Boolean = false,
    val sizeChartTooltipEnabled: Boolean = false,
    val isTopSellerEnabled: Boolean = false,
    val isPdpRecentlyViewedEnabled: Boolean = false,
    val isCartCaldaVelEnabled: Boolean = false,
    val hasQuaroVexBanner: Boolean = false,
    val isSubcategoryFilterEnabled: Boolean = false
) {

    // Factory entry point that creates instances from a UiState instead of through direct
    // constructor calls.
    companion object {
        /**
         * Calls one UiState query per mapped flag and keeps each result unchanged, with one
         * exception: showStylingOnlyStyleHint is negated. For example, if
         * isStylingWithoutStyleHintEnabled() returns true, showStylingOnlyStyleHint becomes false,
         * and the reverse also holds.
         */
        fun fromFeatureFlagConfiguration(featureFlagsConfiguration: UiState): FlutterLocalFeatureFlagsBusinessModel {
            // lengthFeelingIsAvailable is set from the result of this call.
            val lengthFeelingIsAvailable = featureFlagsConfiguration.isLengthFeelingAvailable()
            // Uses named arguments, so only the listed flags come from UiState. Unlisted ones,
            // such as showPriceFilter or isTypeaheadAvailable, keep their false default whatever
            // UiState reports.
            return FlutterLocalFeatureFlagsBusinessModel(
                lengthFeelingIsAvailable = lengthFeelingIsAvailable,
                priceHasDiscountFlag = featureFlagsConfiguration.isPriceDiscountFlagEnabled(),
                bratavioEnabled = featureFlagsConfiguration.isBratavioEnabled(),
                showStoreFilterButton = featureFlagsConfiguration.isStoreFilterButtonEnabled(),
                show12HourTimeFormat = featureFlagsConfiguration.is12HourTimeFormatEnabled(),
                certonaRecommendationsAvailable = featureFlagsConfiguration.isCertonaRecommendationsEnabled(),
                showStylingOnPDP = featureFlagsConfiguration.isStylingOnPdpEnabled(),
                showStylingOnlyStyleHint = !featureFlagsConfiguration.isStylingWithoutStyleHintEnabled(),
                findInStoreAvailable = featureFlagsConfiguration.isFindInStoreEnabled(),
                showOrderAndPickLink = featureFlagsConfiguration.isOrderAndPickLinkEnabled(),
                showL3Banner = featureFlagsConfiguration.isL3BannerEnabled(),
                showPDPBanner = featureFlagsConfiguration.isPdpBannerEnabled(),
                isPersonalizationStoreAvailable = featureFlagsConfiguration.isPersonalizationStoreEnabled(),
                isIqAvailable = featureFlagsConfiguration.isIqEnabled(),
                storePurchaseAvailable = featureFlagsConfiguration.isStorePurchaseEnabled(),
                showWearingItems = featureFlagsConfiguration.isWearingItemsEnabled(),
                sizeChartTooltipEnabled = featureFlagsConfiguration.isSizeChartTooltipEnabled(),
                showModelSizeAndProductSize = featureFlagsConfiguration.isModelSizeAndProductSizeEnabled(),
                isTopSellerEnabled = featureFlagsConfiguration.isTopSellerEnabled(),
                hasQuaroVexBanner = featureFlagsConfiguration.isQuaroVexBannerEnabled()
            )
        }
    }

    // Looks up a flag property by its name; unknown names yield false.
    fun getLocalFeatureFlag(key: String): Boolean {
        // Scans the class's member properties on every call and stops at the first one whose name
        // matches. If nothing matches, find yields null, which becomes false. A matching property
        // whose value is not a Boolean also becomes false, because the safe cast produces null.
        // For example, "showL3Banner" returns that flag's value, and "missingFlag" returns false.
        return FlutterLocalFeatureFlagsBusinessModel::class.memberProperties.find {
            // The comparison is exact and case-sensitive, so "ShowL3Banner" does not match
            // showL3Banner and the lookup returns false.
            it.name == key
        }?.get(this) as? Boolean ?: false
    }
}
