/*
 * Answers every abstract FeatureFlagsConfiguration question with one fixed feature set. Only four
 * constructor values vary it: the site root that member and account page URLs are built on, the
 * store map URL, the currency code and the POS application id. Regional objects such as
 * UsUqFeatureFlags pass their own values and override single members. Because the class extends
 * RegionUiState, each instance is also a UiState whose getAppId and getCurrencyCode report
 * posAppId and regionCurrency. The base's open defaults are left alone, so the flags derived from
 * these answers follow them.
 */
package app.settings

/**
 * A region's feature flags, as [JpConfig2] gives them for Japan: the same features, with the
 * region's own site pages and currency.
 */
open class RegionFeatureFlags(
    private val siteUrl: String,
    private val mapUrl: String,
    private val regionCurrency: String,
    private val posAppId: String
) : RegionUiState() {
    /**
     * The three init calls are left empty, so a region built on this class starts no service
     * through them.
     */
    override fun initAnalytics() {
    }
    override fun initMessaging() {
    }
    override fun initAdvertising() {
    }
    override fun isChatSupportEnabled(): Boolean {
        return false
    }
    /**
     * This also drives isPersonalizedStoreEnabled, isPersonalizationEnabled and
     * isPersonalizationStoreEnabled in the base.
     */
    override fun isPersonalizedEnabled(): Boolean {
        return true
    }
    override fun isBarcodeScanEnabled() = false
    /**
     * False here switches off the whole Certona chain in the base.
     */
    override fun isRecommendationEnabled() = false
    override fun isLiveStreamEnabled(): Boolean {
        return false
    }
    override fun isNewsletterEnabled() = true
    override fun isSizeGuideEnabled(): Boolean {
        return true
    }
    override fun isGiftWrappingEnabled() = false
    override fun isTaxFreeEnabled(): Boolean {
        return false
    }
    override fun isCountryNameShown(): Boolean {
        return true
    }
    override fun isMessageBoxEnabled() = false
    /**
     * The base's final isSearchModeEnabled answers as this does.
     */
    override fun isSearchBarEnabled(): Boolean {
        return true
    }
    override fun isQuickPaymentEnabled() = false
    override fun isPointCardEnabled() = false
    override fun isWebViewBannerEnabled() = true
    override fun isWishlistButtonEnabled() = true
    /**
     * True here turns on the find-in-store, stock label, inventory and favourite stock flags that
     * follow it.
     */
    override fun isStoreStockEnabled() = true
    override fun isCareInstructionsEnabled() = true
    override fun isStoreReservationEnabled() = false
    override fun isPromotionsEnabled() = true
    override fun isClickAndCollectEnabled() = false
    override fun isGiftCardEnabled() = true
    override fun isSizeChartEnabled() = true
    override fun isCustomizationEnabled() = false
    override fun isFitnessEnabled() = true
    /**
     * isSubmittedReviewEnabled follows this.
     */
    override fun isReviewsEnabled() = true
    override fun isLoyaltyEnabled() = true
    override fun isGuestCheckoutEnabled(): Boolean {
        return true
    }
    override fun isRankingEnabled() = false
    override fun isCouponWalletEnabled() = true
    override fun isVirtualTryOnEnabled() = false
    override fun isSubscriptionEnabled() = false
    override fun isReturnRequestEnabled() = false
    override fun isStockInfoEnabled() = true
    /**
     * isLinkageSyncEnabled follows this.
     */
    override fun isAccountSyncEnabled() = true
    override fun categoryTabKeys(): List<String> = listOf("top", "women", "men")
    override fun blankPageUrl(): String = ""
    override fun isAlterationEnabled() = false
    override fun isLoginPromptEnabled(): Boolean {
        return true
    }
    /**
     * Page URLs are siteUrl with a path appended, so siteUrl must carry no trailing slash. A
     * siteUrl ending in /us/en gives one ending in /us/en/member/addresses.
     */
    override fun addressesPageUrl(): String = "$siteUrl/member/addresses"
    override fun guidePageUrl(): String = ""
    override fun walletPageUrl(): String = "$siteUrl/member/wallet"
    override fun promotionText(): String = ""
    /**
     * Being non-empty, this makes the base's isEditEmailEnabled true, just as the my size and
     * order settings URLs do for their flags.
     */
    override fun emailEditPageUrl(): String = "$siteUrl/member/email/edit"
    override fun onlineStoreOrderUrlFormat(): String = "$siteUrl/member/orders/online-store/%s"
    override fun passwordEditPageUrl(): String = "$siteUrl/account/password/edit"
    override fun contactPageUrl(): String = ""
    override fun profilePageUrl(): String = "$siteUrl/member/details"
    override fun favoritesFlagText(): String = ""
    override fun mySizePageUrl(): String = "$siteUrl/member/mysize"
    override fun isDeliveryDateEnabled() = false
    override fun blankPageUrlB(): String = ""
    override fun languageText(): String = ""
    override fun ordersPageUrl(): String = "$siteUrl/member/orders"
    override fun storeNameText(): String = ""
    override fun orderSettingsPageUrl(): String = "$siteUrl/member/order-settings"
    override fun isFavoritesEnabled() = true
    override fun purchaseHistoryPageUrl(): String = "$siteUrl/member/purchase/history"
    override fun isStyleHintEnabled() = true
    override fun registryPageUrl(): String = "$siteUrl/account/registry"
    override fun isShippingFeeEnabled() = true
    override fun reviewsPageUrl(): String = "$siteUrl/member/reviews"
    override fun isOutfitEnabled() = false
    /**
     * Not built from siteUrl, so every region on this class shares the same FAQ page.
     */
    override fun faqPageUrl(): String = "https://faq.shop.example/articles/FAQ/100007403"
    override fun isCouponsEnabled() = true
    override fun withdrawalPageUrl(): String = "$siteUrl/account/withdrawal"
    override fun isSocialLoginEnabled() = false
    override fun isLocationPermissionEnabled() = false
    override fun isBannerEnabled() = true
    /**
     * getApiVersion, bffVersion, storeSearchApiVersion and actionGBufferPoolManager in the base
     * all return this V2.
     */
    override fun contract(): PaymentContract = PaymentContract.V2
    override fun isPreorderEnabled() = false
    override fun isTutorialEnabled() = true
    override fun newsPageUrl(): String = ""
    override fun isLanguageSwitchEnabled() = true
    override fun campaignPageUrl(): String = ""
    override fun isMembershipCardEnabled() = false
    override fun isOnlineStoreEnabled() = true
    override fun isSaleTagEnabled() = true
    /**
     * The regional objects shown here all pass an empty id, so getAppId returns an empty string
     * for them.
     */
    override fun posApplicationId(): String = posAppId
    override fun isBackInStockEnabled() = false
    override fun currency(): String = regionCurrency
    override fun isPriceDropEnabled() = true
    override fun isTaxNoticeEnabled(): Boolean {
        return true
    }
    override fun isStyleBookEnabled() = false
    /**
     * isCatalogLinkEnabled follows this.
     */
    override fun isCollectionsEnabled() = true
    override fun titleText(): String = ""
    /**
     * Returned exactly as passed, with its trailing slash; StoreUrls trims that slash itself when
     * it builds from the endpoint's map URL.
     */
    override fun storeMapPageUrl(): String = mapUrl
    override fun blankPageUrlC(): String = ""
    override fun isDeliveryInfoEnabled() = true
    override fun isHelpCenterEnabled() = true
    override fun isCartShareEnabled() = false
}
