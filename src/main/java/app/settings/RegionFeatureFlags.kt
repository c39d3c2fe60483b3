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
    private val campaignUrl = ""
    private val newsUrl = ""
    private val guideUrl = ""
    private val contactUrl = ""
    private val storeMapUrl: String get() = mapUrl
    private val registryUrl: String get() = "$siteUrl/account/registry"
    private val purchaseHistoryUrl: String get() = "$siteUrl/member/purchase/history"
    private val ordersUrl: String get() = "$siteUrl/member/orders"
    private val mySizeUrl: String get() = "$siteUrl/member/mysize"
    private val reviewsUrl: String get() = "$siteUrl/member/reviews"
    private val profileUrl: String get() = "$siteUrl/member/details"
    private val emailEditUrl: String get() = "$siteUrl/member/email/edit"
    private val passwordEditUrl: String get() = "$siteUrl/account/password/edit"
    private val orderSettingsUrl: String get() = "$siteUrl/member/order-settings"
    private val walletUrl: String get() = "$siteUrl/member/wallet"
    private val addressesUrl: String get() = "$siteUrl/member/addresses"
    private val withdrawalUrl: String get() = "$siteUrl/account/withdrawal"
    private val blankUrl: String get() = ""
    private val faqUrl: String get() = "https://faq.shop.example/articles/FAQ/100007403"
    private val blankUrlB = ""
    private val blankUrlC = ""
    private val showBanner = true
    private val showAccountSync = true
    private val showGuestCheckout = true
    private val showCouponWallet = true
    private val showFavorites = true
    private val showHelpCenter = true
    private val showCareInstructions = true
    private val showCollections = true
    private val showCoupons = true
    private val showLanguageSwitch = true
    private val categoryTabs: List<String> = listOf("top", "women", "men")
    private val showSizeGuide = true
    private val showGiftCard = true
    private val showWishlistButton = true
    private val showReviews = true
    private val showStockInfo = true
    private val showPriceDrop = true
    private val showSaleTag = true
    private val showStyleHint = true
    private val showDeliveryInfo = true
    private val showTaxNotice = true
    private val showSearchBar = true
    private val showOnlineStore = true
    private val onlineStoreUrlFormat: String get() = "$siteUrl/member/orders/online-store/%s"
    private val showPromotions = true
    private val promoText = ""
    private val showFitness = true
    private val showLoyalty = true
    private val showStoreStock = true
    private val showSizeChart = true
    private val showNewsletter = true
    private val defaultCountryName = true
    private val showShippingFee = true
    private val showPersonalized = true
    private val defaultStoreName = ""
    private val showFavoritesFlag: String get() = ""
    private val defaultLanguage = ""
    private val showLoginPrompt = true
    private val showWebViewBanner = true
    private val defaultTitle = ""
    override fun initAnalytics() {
    }
    override fun initMessaging() {
    }
    override fun initAdvertising() {
    }
    override fun isChatSupportEnabled(): Boolean {
        return false
    }
    override fun isPersonalizedEnabled(): Boolean {
        return showPersonalized
    }
    override fun isBarcodeScanEnabled() = false
    override fun isRecommendationEnabled() = false
    override fun isLiveStreamEnabled(): Boolean {
        return false
    }
    override fun isNewsletterEnabled() = showNewsletter
    override fun isSizeGuideEnabled(): Boolean {
        return showSizeGuide
    }
    override fun isGiftWrappingEnabled() = false
    override fun isTaxFreeEnabled(): Boolean {
        return false
    }
    override fun isCountryNameShown(): Boolean {
        return defaultCountryName
    }
    override fun isMessageBoxEnabled() = false
    override fun isSearchBarEnabled(): Boolean {
        return showSearchBar
    }
    override fun isQuickPaymentEnabled() = false
    override fun isPointCardEnabled() = false
    override fun isWebViewBannerEnabled() = showWebViewBanner
    override fun isWishlistButtonEnabled() = showWishlistButton
    override fun isStoreStockEnabled() = showStoreStock
    override fun isCareInstructionsEnabled() = showCareInstructions
    override fun isStoreReservationEnabled() = false
    override fun isPromotionsEnabled() = showPromotions
    override fun isClickAndCollectEnabled() = false
    override fun isGiftCardEnabled() = showGiftCard
    override fun isSizeChartEnabled() = showSizeChart
    override fun isCustomizationEnabled() = false
    override fun isFitnessEnabled() = showFitness
    override fun isReviewsEnabled() = showReviews
    override fun isLoyaltyEnabled() = showLoyalty
    override fun isGuestCheckoutEnabled(): Boolean {
        return showGuestCheckout
    }
    override fun isRankingEnabled() = false
    override fun isCouponWalletEnabled() = showCouponWallet
    override fun isVirtualTryOnEnabled() = false
    override fun isSubscriptionEnabled() = false
    override fun isReturnRequestEnabled() = false
    override fun isStockInfoEnabled() = showStockInfo
    override fun isAccountSyncEnabled() = showAccountSync
    override fun categoryTabKeys(): List<String> = categoryTabs
    override fun blankPageUrl(): String = blankUrl
    override fun isAlterationEnabled() = false
    override fun isLoginPromptEnabled(): Boolean {
        return showLoginPrompt
    }
    override fun addressesPageUrl(): String = addressesUrl
    override fun guidePageUrl(): String = guideUrl
    override fun walletPageUrl(): String = walletUrl
    override fun promotionText(): String = promoText
    override fun emailEditPageUrl(): String = emailEditUrl
    override fun onlineStoreOrderUrlFormat(): String = onlineStoreUrlFormat
    override fun passwordEditPageUrl(): String = passwordEditUrl
    override fun contactPageUrl(): String = contactUrl
    override fun profilePageUrl(): String = profileUrl
    override fun favoritesFlagText(): String = showFavoritesFlag
    override fun mySizePageUrl(): String = mySizeUrl
    override fun isDeliveryDateEnabled() = false
    override fun blankPageUrlB(): String = blankUrlB
    override fun languageText(): String = defaultLanguage
    override fun ordersPageUrl(): String = ordersUrl
    override fun storeNameText(): String = defaultStoreName
    override fun orderSettingsPageUrl(): String = orderSettingsUrl
    override fun isFavoritesEnabled() = showFavorites
    override fun purchaseHistoryPageUrl(): String = purchaseHistoryUrl
    override fun isStyleHintEnabled() = showStyleHint
    override fun registryPageUrl(): String = registryUrl
    override fun isShippingFeeEnabled() = showShippingFee
    override fun reviewsPageUrl(): String = reviewsUrl
    override fun isOutfitEnabled() = false
    override fun faqPageUrl(): String = faqUrl
    override fun isCouponsEnabled() = showCoupons
    override fun withdrawalPageUrl(): String = withdrawalUrl
    override fun isSocialLoginEnabled() = false
    override fun isLocationPermissionEnabled() = false
    override fun isBannerEnabled() = showBanner
    override fun contract(): PaymentContract = PaymentContract.V2
    override fun isPreorderEnabled() = false
    override fun isTutorialEnabled() = true
    override fun newsPageUrl(): String = newsUrl
    override fun isLanguageSwitchEnabled() = showLanguageSwitch
    override fun campaignPageUrl(): String = campaignUrl
    override fun isMembershipCardEnabled() = false
    override fun isOnlineStoreEnabled() = showOnlineStore
    override fun isSaleTagEnabled() = showSaleTag
    override fun posApplicationId(): String = posAppId
    override fun isBackInStockEnabled() = false
    override fun currency(): String = regionCurrency
    override fun isPriceDropEnabled() = showPriceDrop
    override fun isTaxNoticeEnabled(): Boolean {
        return showTaxNotice
    }
    override fun isStyleBookEnabled() = false
    override fun isCollectionsEnabled() = showCollections
    override fun titleText(): String = defaultTitle
    override fun storeMapPageUrl(): String = storeMapUrl
    override fun blankPageUrlC(): String = blankUrlC
    override fun isDeliveryInfoEnabled() = showDeliveryInfo
    override fun isHelpCenterEnabled() = showHelpCenter
    override fun isCartShareEnabled() = false
}
