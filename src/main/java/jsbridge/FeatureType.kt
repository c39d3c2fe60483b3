/*
 * Pairs each feature with two fixed strings that follow one pattern: the route is a slash plus the
 * snake_case feature name, and the trace label puts flutter_ in front of that name. Example:
 * PRODUCT_SEARCH gives /product_search and flutter_product_search. Both strings are written out,
 * not derived from the constant, so a new entry must spell them to match the Dart routes.
 */
package jsbridge

/**
 * The Flutter features the app opens: [route] is the Dart route (or route base, for paths built with
 * parameters) an engine starts on or is sent to, and [traceLabel] names the performance trace kept while
 * the feature's engine is attached.
 */
enum class FeatureType(val route: String, val traceLabel: String) {
    /**
     * The root route "/" breaks the pattern; its label uses single_container instead.
     */
    SINGLE_CONTAINER("/", "flutter_single_container"),
    HOME("/home", "flutter_home"),
    WISHLIST("/wishlist", "flutter_wishlist"),
    MESSAGEBOX("/messagebox", "flutter_messagebox"),
    MEMBERSHIP("/membership", "flutter_membership"),
    PDP("/pdp", "flutter_pdp"),
    PRODUCT_LIST("/product_list", "flutter_product_list"),
    PRODUCT_SEARCH("/product_search", "flutter_product_search"),
    RECOMMENDATION_LIST("/recommendation_list", "flutter_recommendation_list"),
    NOTIFICATION_SETTINGS("/notification_settings", "flutter_notification_settings"),
    STYLING("/styling", "flutter_styling"),
    STORE_MODE("/store_mode", "flutter_store_mode"),
    SCAN("/scan", "flutter_scan"),
    REFERRAL_CODE("/referral_code", "flutter_referral_code"),
    PERSONALIZED_STORE("/personalized_store", "flutter_personalized_store"),
    FOR_YOU("/for_you", "flutter_for_you"),
    COUPON_LIST("/coupon_list", "flutter_coupon_list"),
    BOPUS("/bopus", "flutter_bopus"),
    WITHDRAWN("/withdrawn", "flutter_withdrawn"),
    APP_WITHDRAW_COMPLETE("/app_withdraw_complete", "flutter_app_withdraw_complete"),
    ONBOARDING("/onboarding", "flutter_onboarding"),
    CONSENT("/consent", "flutter_consent"),
    COUNTRY_SWITCHER("/country_switcher", "flutter_country_switcher"),
    NAVIGATION("/navigation", "flutter_navigation"),
}
