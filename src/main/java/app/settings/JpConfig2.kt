/*
 * Japan region settings: a singleton RegionUiState whose overrides either do nothing, return a
 * literal, or return one of the properties declared near the top of the object. Page addresses,
 * feature switches and display texts live in those properties, so changing a value there changes
 * what the matching override reports. Many switches are hard-wired to false in their overrides and
 * have no backing property. Creating the object also calls DoubleClickGuard.createLocale once.
 */
package app.settings

/**
 * Japan region feature flags.
 */
object JpConfig2 : app.settings.RegionUiState() {

    // Locale/POS identifiers
    val locale = app.settings.PaymentContract.V2
    /**
     * Computed once, when the object is initialized, and returned by posApplicationId.
     */
    val posAppId = if (app.state.ScreenState.ContentState == app.state.ScreenState.ContentState) "ExampleStoreJP04" else "ExampleStoreJP07"
    /**
     * Java callers see this getter as regionCurrencyCode; currency() returns it.
     */
    @get:JvmName("regionCurrencyCode")
    val currencyCode: String get() = "JPY"

    /**
     * Kotlin runs initializers and init blocks in source order, so this call comes after locale
     * and posAppId are initialized and before campaignUrl and the properties below it.
     */
    init {
        // Called only for its side effects; the result is not kept.
        app.region.DoubleClickGuard.createLocale("jp", "ja", true)
    }

    // Default empty strings
    val campaignUrl = ""
    /**
     * Stored as empty strings; newsPageUrl, guidePageUrl and contactPageUrl return them unchanged.
     */
    val newsUrl = ""
    val guideUrl = ""
    val contactUrl = ""
    /**
     * Properties declared with get() have no backing field and are evaluated on every read, while
     * the plain vals hold one stored value.
     */
    val storeMapUrl: String get() = "https://map.shop.example/jp/ja/"
    val registryUrl: String get() = "https://www.shop.example/jp/ja/account/registry"
    val purchaseHistoryUrl: String get() = "https://www.shop.example/jp/ja/member/purchase/history"
    val ordersUrl: String get() = "https://www.shop.example/jp/ja/member/orders"
    val mySizeUrl: String get() = "https://www.shop.example/jp/ja/member/mysize"
    val reviewsUrl: String get() = "https://www.shop.example/jp/ja/member/reviews"
    val profileUrl: String get() = "https://www.shop.example/jp/ja/member/details"
    val emailEditUrl: String get() = "https://www.shop.example/jp/ja/member/email/edit"
    val passwordEditUrl: String get() = "https://www.shop.example/jp/ja/account/password/edit"
    val orderSettingsUrl: String get() = "https://www.shop.example/jp/ja/member/order-settings"
    val walletUrl: String get() = "https://www.shop.example/jp/ja/member/wallet"
    val addressesUrl: String get() = "https://www.shop.example/jp/ja/member/addresses"
    val withdrawalUrl: String get() = "https://www.shop.example/jp/ja/account/withdrawal"
    /**
     * blankPageUrl returns this; like blankUrlB and blankUrlC it is empty, but it is declared as a
     * getter rather than a stored value.
     */
    val blankUrl: String get() = ""
    val faqUrl: String get() = "https://faq.shop.example/articles/FAQ/100007403"
    val blankUrlB = ""
    val blankUrlC = ""

    /**
     * Most boolean properties back exactly one is*Enabled override, for example showBanner for
     * isBannerEnabled, so flipping one here changes that override's answer.
     */
    val showBanner = true
    val showAccountSync = true
    val showGuestCheckout = true
    val showCouponWallet = true
    val showFavorites = true
    val showHelpCenter = true

    val showCareInstructions = true
    val showCollections = true
    val showCoupons = true
    val showLanguageSwitch = true
    /**
     * categoryTabKeys hands out this same read-only list on every call.
     */
    val categoryTabs: List<String> = listOf("top", "women", "men")

    val showSizeGuide = true
    val showGiftCard = true
    val showWishlistButton = true
    val showReviews = true
    val showStockInfo = true
    val showPriceDrop = true
    val showSaleTag = true
    val showStyleHint = true
    val showDeliveryInfo = true
    val showTaxNotice = true

    val showSearchBar = true
    val showOnlineStore = true
    /**
     * Holds one %s slot for String.format: formatting it with one argument such as "A1" puts that
     * text at the very end of the path.
     */
    val onlineStoreUrlFormat: String get() = "https://www.shop.example/jp/ja/member/orders/online-store/%s"
    val showPromotions = true
    val promoText = ""

    val showFitness = true
    val showLoyalty = true
    val showStoreStock = true
    val showSizeChart = true
    val showNewsletter = true
    /**
     * Despite its name this is a Boolean; isCountryNameShown returns it.
     */
    val defaultCountryName = true
    val showShippingFee = true
    val showPersonalized = true
    val defaultStoreName = ""
    /**
     * A String getter returning empty text, which favoritesFlagText reads.
     */
    val showFavoritesFlag: String get() = ""
    val defaultLanguage = ""
    val showLoginPrompt = true
    val showWebViewBanner = true
    val defaultTitle = ""

    /**
     * This hook and the two after it have empty bodies, so calling any of them has no effect.
     */
    override fun initAnalytics() {
        // Nothing to do for this region.
    }

    override fun initMessaging() {
        // Nothing to do for this region.
    }

    override fun initAdvertising() {
        // Nothing to do for this region.
    }

    /**
     * Switches like this one return a literal false in the override itself, with no property
     * behind them, so enabling the feature means editing the override.
     */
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

    /**
     * Page-URL overrides return the properties above unchanged; no region, language or user value
     * is inserted at run time.
     */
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

    /** Japan shows store distances in kilometres. */
    override fun isKilometersEnabled() = true
    override fun isBannerEnabled() = showBanner

    /**
     * Returns the PaymentContract.V2 value stored in locale at initialization.
     */
    override fun contract(): PaymentContract = locale

    override fun isPreorderEnabled() = false
    /**
     * Like isKilometersEnabled, this true is a literal with no property behind it.
     */
    override fun isTutorialEnabled() = true
    override fun newsPageUrl(): String = newsUrl

    override fun isLanguageSwitchEnabled() = showLanguageSwitch

    override fun campaignPageUrl(): String = campaignUrl

    override fun isMembershipCardEnabled() = false

    override fun isOnlineStoreEnabled() = showOnlineStore

    override fun isSaleTagEnabled() = showSaleTag
    /**
     * Returns the id fixed at initialization; it is not recomputed on each call.
     */
    override fun posApplicationId(): String = posAppId
    override fun isBackInStockEnabled() = false
    /**
     * Goes through the currencyCode getter, which yields "JPY" on each read.
     */
    override fun currency(): String = currencyCode

    override fun isPriceDropEnabled() = showPriceDrop

    override fun isTaxNoticeEnabled(): Boolean {
        return showTaxNotice
    }

    override fun isStyleBookEnabled() = false

    override fun isCollectionsEnabled() = showCollections

    /**
     * titleText, storeNameText and languageText all return the empty strings stored above.
     */
    override fun titleText(): String = defaultTitle

    override fun storeMapPageUrl(): String = storeMapUrl
    override fun blankPageUrlC(): String = blankUrlC

    override fun isDeliveryInfoEnabled() = showDeliveryInfo

    override fun isHelpCenterEnabled() = showHelpCenter

    /**
     * Returns false outright; like the other literal-false switches, it reads no property.
     */
    override fun isCartShareEnabled() = false
}
