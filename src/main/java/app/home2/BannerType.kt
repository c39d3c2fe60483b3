/*
 * The kinds of tap on the membership screen, which are the values memberMenuEvents carries to the
 * screen.
 */
package app.home2

/** What was tapped on the membership screen: the menu entry or banner that memberMenuEvents reports. */
enum class BannerType {
    COUPON,
    QUALTRICS,
    TICKER,
    PERSONALIZED_STORE_BANNER,
    EC_MIGRATION,
    EC_MIGRATION_CLOSED
}
