package app.settings

/**
 * What the app offers in one region: the services it sets up, the features it shows and the pages
 * and texts it uses. Each region's configuration (as [JpConfig2]) gives every answer.
 */
abstract class FeatureFlagsConfiguration {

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
    abstract fun categoryTabKeys(): List<String>
    abstract fun blankPageUrl(): String
    abstract fun isAlterationEnabled(): Boolean
    abstract fun isLoginPromptEnabled(): Boolean
    abstract fun addressesPageUrl(): String
    abstract fun guidePageUrl(): String
    abstract fun walletPageUrl(): String
    abstract fun promotionText(): String
    abstract fun emailEditPageUrl(): String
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
    abstract fun isKilometersEnabled(): Boolean
    abstract fun isBannerEnabled(): Boolean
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
    abstract fun posApplicationId(): String
    abstract fun isBackInStockEnabled(): Boolean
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
    fun isPersonalizationEnabled(): Boolean = isPersonalizedEnabled()
    fun isSearchModeEnabled(): Boolean = isSearchBarEnabled()

    /** Every endpoint serves the same API version ([api.config.Endpoint.apiVersion]). */
    fun apiVersion(): api.config.Endpoint.ApiVersion = api.config.Endpoint.ApiVersion.V2
    open fun isBrandAggregationEnabled(): Boolean = false
    open fun isBrandFilterEnabled(): Boolean = false
}
