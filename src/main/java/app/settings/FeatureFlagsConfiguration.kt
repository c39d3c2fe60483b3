/*
 * Holds each region's answers to four questions: which services start, which features the screens
 * show, which web pages and texts they use, and which API version requests follow. The abstract
 * members are the answers every region must give. The open members either derive their value from
 * those answers or default to off or empty until a region overrides them. A derived value can be a
 * second name for the same flag, whether a page URL is non-empty, or the unit system that
 * kilometres choose. Nothing is stored here: every call asks the subclass again, so overriding a
 * base answer also changes every name derived from it.
 */
package app.settings

/**
 * What the app offers in one region: the services it sets up, the features it shows and the pages
 * and texts it uses. Each region's configuration (as [JpConfig2]) gives every answer.
 */
abstract class FeatureFlagsConfiguration {

    /**
     * Regions set up their analytics, messaging and advertising services in these three calls;
     * RegionFeatureFlags leaves all three with empty bodies.
     */
    abstract fun initAnalytics()
    abstract fun initMessaging()
    abstract fun initAdvertising()
    abstract fun isChatSupportEnabled(): Boolean
    abstract fun isPersonalizedEnabled(): Boolean
    abstract fun isBarcodeScanEnabled(): Boolean
    abstract fun isRecommendationEnabled(): Boolean
    abstract fun isLiveStreamEnabled(): Boolean
    abstract fun isNewsletterEnabled(): Boolean
    abstract fun isSizeGuideEnabled(): Boolean
    abstract fun isGiftWrappingEnabled(): Boolean
    abstract fun isTaxFreeEnabled(): Boolean
    abstract fun isCountryNameShown(): Boolean
    abstract fun isMessageBoxEnabled(): Boolean
    abstract fun isSearchBarEnabled(): Boolean
    abstract fun isQuickPaymentEnabled(): Boolean
    abstract fun isPointCardEnabled(): Boolean
    abstract fun isWebViewBannerEnabled(): Boolean
    abstract fun isWishlistButtonEnabled(): Boolean
    abstract fun isStoreStockEnabled(): Boolean
    abstract fun isCareInstructionsEnabled(): Boolean
    abstract fun isStoreReservationEnabled(): Boolean
    abstract fun isPromotionsEnabled(): Boolean
    abstract fun isClickAndCollectEnabled(): Boolean
    abstract fun isGiftCardEnabled(): Boolean
    abstract fun isSizeChartEnabled(): Boolean
    abstract fun isCustomizationEnabled(): Boolean
    abstract fun isFitnessEnabled(): Boolean
    abstract fun isReviewsEnabled(): Boolean
    abstract fun isLoyaltyEnabled(): Boolean
    abstract fun isGuestCheckoutEnabled(): Boolean
    abstract fun isRankingEnabled(): Boolean
    abstract fun isCouponWalletEnabled(): Boolean
    abstract fun isVirtualTryOnEnabled(): Boolean
    abstract fun isSubscriptionEnabled(): Boolean
    abstract fun isReturnRequestEnabled(): Boolean
    abstract fun isStockInfoEnabled(): Boolean
    abstract fun isAccountSyncEnabled(): Boolean
    /**
     * The category tab keys in display order; RegionFeatureFlags gives three.
     */
    abstract fun categoryTabKeys(): List<String>
    /**
     * Page members return full URLs, and an empty string means the region has no such page;
     * isEditEmailEnabled, isOrderSettingEnabled and isConfirmMySizeEnabled below turn that
     * emptiness into off.
     */
    abstract fun blankPageUrl(): String
    abstract fun isAlterationEnabled(): Boolean
    abstract fun isLoginPromptEnabled(): Boolean
    /** Whether the login requests are sent encrypted; only region flags that say so turn it on. */
    open fun getLoginFeatureFlag(): Boolean = false
    abstract fun addressesPageUrl(): String
    abstract fun guidePageUrl(): String
    abstract fun walletPageUrl(): String
    abstract fun promotionText(): String
    abstract fun emailEditPageUrl(): String
    /**
     * A format string with one %s where the order number goes; RegionFeatureFlags ends it in
     * /member/orders/online-store/%s, so order 123 gives a path ending in /online-store/123.
     */
    abstract fun onlineStoreOrderUrlFormat(): String
    abstract fun passwordEditPageUrl(): String
    abstract fun contactPageUrl(): String
    abstract fun profilePageUrl(): String
    abstract fun favoritesFlagText(): String
    abstract fun mySizePageUrl(): String
    abstract fun isDeliveryDateEnabled(): Boolean
    abstract fun blankPageUrlB(): String
    abstract fun languageText(): String
    abstract fun ordersPageUrl(): String
    abstract fun storeNameText(): String
    abstract fun orderSettingsPageUrl(): String
    abstract fun isFavoritesEnabled(): Boolean
    abstract fun purchaseHistoryPageUrl(): String
    abstract fun isStyleHintEnabled(): Boolean
    abstract fun registryPageUrl(): String
    abstract fun isShippingFeeEnabled(): Boolean
    abstract fun reviewsPageUrl(): String
    abstract fun isOutfitEnabled(): Boolean
    abstract fun faqPageUrl(): String
    abstract fun isCouponsEnabled(): Boolean
    abstract fun withdrawalPageUrl(): String
    abstract fun isSocialLoginEnabled(): Boolean
    abstract fun isLocationPermissionEnabled(): Boolean
    abstract fun isBannerEnabled(): Boolean
    /**
     * getApiVersion, bffVersion, storeSearchApiVersion and actionGBufferPoolManager all fall back
     * to this, so overriding contract moves every one of them unless a region also overrides that
     * member alone.
     */
    abstract fun contract(): PaymentContract

    /** The API version, as the DI root reads it. */
    fun getApiVersion(): PaymentContract = contract()
    abstract fun isPreorderEnabled(): Boolean
    abstract fun newsPageUrl(): String
    abstract fun isLanguageSwitchEnabled(): Boolean
    abstract fun campaignPageUrl(): String
    abstract fun isMembershipCardEnabled(): Boolean
    abstract fun isOnlineStoreEnabled(): Boolean
    abstract fun isSaleTagEnabled(): Boolean
    /**
     * RegionUiState reports this as getAppId.
     */
    abstract fun posApplicationId(): String
    abstract fun isBackInStockEnabled(): Boolean
    /**
     * RegionUiState reports this as getCurrencyCode, and defaultCurrency below falls back to it.
     */
    abstract fun currency(): String
    abstract fun isPriceDropEnabled(): Boolean
    abstract fun isTaxNoticeEnabled(): Boolean
    abstract fun isStyleBookEnabled(): Boolean
    abstract fun isCollectionsEnabled(): Boolean
    abstract fun titleText(): String
    abstract fun storeMapPageUrl(): String
    abstract fun blankPageUrlC(): String
    abstract fun isDeliveryInfoEnabled(): Boolean
    abstract fun isHelpCenterEnabled(): Boolean
    abstract fun isCartShareEnabled(): Boolean
    /** Whether the region shows the payment tutorial (its screens are tracked from App). */
    abstract fun isTutorialEnabled(): Boolean

    // The product list's names for its flags.
    fun isPersonalizedStoreEnabled(): Boolean = isPersonalizedEnabled()
    /**
     * Unlike the open aliases further down, these three are final, so a region changes them only
     * through isPersonalizedEnabled or isSearchBarEnabled.
     */
    fun isPersonalizationEnabled(): Boolean = isPersonalizedEnabled()
    fun isSearchModeEnabled(): Boolean = isSearchBarEnabled()

    /** Every endpoint serves the same API version ([api.config.Endpoint.apiVersion]). */
    fun apiVersion(): api.config.Endpoint.ApiVersion = api.config.Endpoint.ApiVersion.V2
    /**
     * Off until a region overrides it; brandLabelEnabled follows it.
     */
    open fun isBrandAggregationEnabled(): Boolean = false
    open fun isBrandFilterEnabled(): Boolean = false

    // Flags that the screens read and that a region turns on by overriding them; the names that
    // ask after a feature given above answer as it does.
    open fun isFeatureEnabled(): Boolean = false
    /**
     * isIxtaVoEnabled and ixtaVoUrl follow this and iqUrlConfig unless a region overrides them
     * too.
     */
    open fun isIqEnabled(): Boolean = false
    /** The host of the in-app assistant's pages; empty where the region has none. */
    open fun iqUrlConfig(): String = ""
    open fun isIxtaVoEnabled(): Boolean = isIqEnabled()
    open fun ixtaVoUrl(): String = iqUrlConfig()
    open fun isPromoEnabled(): Boolean = isPromotionsEnabled()
    // The frequently bought screen's names: its switched-off feature and its favorites API version.
    open fun actionDResumeTelemetry(): Boolean = isFeatureEnabled()
    open fun actionGBufferPoolManager(): PaymentContract = getApiVersion()
    /**
     * A property rather than a function, so a region turns it on with override val.
     */
    open val isEnabledAutoReloadAfterAppInBackground: Boolean get() = false
    open fun isCatalogLinkEnabled(): Boolean = isCollectionsEnabled()
    open fun isCatalogDeepLinkEnabled(): Boolean = false
    open fun isColorVariantsEnabled(): Boolean = false
    open fun isAdditionalSubcategoryEnabled(): Boolean = false
    /**
     * isCertonaRecommendationsEnabled and isFavoriteCertonaEnabled follow this, and this follows
     * isRecommendationEnabled; RegionFeatureFlags answers false there, so the whole chain is off
     * unless one of its links is overridden.
     */
    open fun isCertonaEnabled(): Boolean = isRecommendationEnabled()
    open fun isCertonaRecommendationsEnabled(): Boolean = isCertonaEnabled()
    open fun isFavoriteCertonaEnabled(): Boolean = isCertonaEnabled()
    open fun isServiceEnabled(): Boolean = false
    open fun bffVersion(): PaymentContract = getApiVersion()
    open fun storeSearchApiVersion(): PaymentContract = getApiVersion()
    open fun defaultCurrency(): String = currency()
    open fun getSessionUrl(): String = ""
    /**
     * A plain %s leaves the order number as it stands, so A123 formats to A123.
     */
    open fun orderNumberPrimaryFormat(): String = "%s"
    open fun orderNumberSecondaryFormat(): String = "%s"
    open fun isNewsLetterEnabled(): Boolean = isNewsletterEnabled()
    /**
     * In RegionFeatureFlags the email, order settings and my size URLs are never empty, so these
     * three flags are true there.
     */
    open fun isEditEmailEnabled(): Boolean = emailEditPageUrl().isNotEmpty()
    open fun isOrderSettingEnabled(): Boolean = orderSettingsPageUrl().isNotEmpty()
    open fun isConfirmMySizeEnabled(): Boolean = mySizePageUrl().isNotEmpty()
    open fun isSubmittedReviewEnabled(): Boolean = isReviewsEnabled()
    open fun isCreditCardEnabled(): Boolean = false
    open fun isLinkageSyncEnabled(): Boolean = isAccountSyncEnabled()
    open fun isPersonalizationStoreEnabled(): Boolean = isPersonalizedEnabled()
    /**
     * These four store flags follow isStoreStockEnabled, which RegionFeatureFlags answers true.
     */
    open fun isFavoriteStoreStockEnabled(): Boolean = isStoreStockEnabled()
    open fun isFavoriteSizeSelectEnabled(): Boolean = false
    open fun isFavoriteCartEnabled(): Boolean = false
    open fun isFindInStoreEnabled(): Boolean = isStoreStockEnabled()
    open fun isStoreStockLabelEnabled(): Boolean = isStoreStockEnabled()
    open fun isStoreInventoryEnabled(): Boolean = isStoreStockEnabled()
    open fun brandLabelEnabled(): Boolean = isBrandAggregationEnabled()
    open fun isStoreFilterEnabled(): Boolean = false
    open fun isStoreFilterButtonEnabled(): Boolean = false
    open fun isStoreItemCodeEnabled(): Boolean = false
    open fun isStorePurchaseEnabled(): Boolean = false
    open fun isStoreTransferDisabled(): Boolean = false
    open fun isHomeDeliveryShipping(): Boolean = false
    /**
     * Both banner placements follow isBannerEnabled unless a region overrides them one by one.
     */
    open fun isL3BannerEnabled(): Boolean = isBannerEnabled()
    open fun isPdpBannerEnabled(): Boolean = isBannerEnabled()
    open fun isSizeChartTooltipEnabled(): Boolean = isSizeChartEnabled()
    open fun isStylingOnPdpEnabled(): Boolean = isStyleHintEnabled()
    open fun isStylingWithoutStyleHintEnabled(): Boolean = false
    open fun isModelSizeAndProductSizeEnabled(): Boolean = false
    open fun isModelSizeVisible(): Boolean = false
    open fun isLengthFeelingAvailable(): Boolean = false
    open fun isPriceDiscountFlagEnabled(): Boolean = false
    open fun isBratavioEnabled(): Boolean = false
    open fun isOrderAndPickLinkEnabled(): Boolean = false
    open fun isWearingItemsEnabled(): Boolean = false
    open fun isTopSellerEnabled(): Boolean = false
    open fun isQuaroVexEnabled(): Boolean = false
    open fun isQuaroVexBannerEnabled(): Boolean = false
    open fun isQualtricsEnabled(): Boolean = false
    open fun isPriceFilterEnabled(): Boolean = false
    open fun isRecentlyViewedEnabled(): Boolean = false
    open fun isReferralCampaignEnabled(): Boolean = false
    open fun isStoreSwitchBackEnabled(): Boolean = false
    open fun isFeedbackDialogEnabled(): Boolean = false
    open fun feedbackFormUrl(): String = ""
    open fun termsOfUseUrl(): String = ""
    open fun is12HourTimeFormatEnabled(): Boolean = false
    /** Distances in kilometres; a region that measures in miles overrides these. */
    open fun isKilometersEnabled(): Boolean = true
    /**
     * useKilometers, usesKilometers and measurementSystem all read isKilometersEnabled, so
     * overriding that one member switches all three.
     */
    open fun useKilometers(): Boolean = isKilometersEnabled()
    open fun usesKilometers(): Boolean = isKilometersEnabled()
    /**
     * UsUqFeatureFlags answers false to isKilometersEnabled, so it gives imperial here; every
     * other region shown gives metric.
     */
    open fun measurementSystem(): String = if (isKilometersEnabled()) "metric" else "imperial"
    open fun useL2Id(): Boolean = false
    open fun clientKey(): String = ""
    /**
     * Returns the code of BrandCode.DEFAULT unless a region overrides it.
     */
    open fun brandId(): String = BrandCode.DEFAULT.code
}
