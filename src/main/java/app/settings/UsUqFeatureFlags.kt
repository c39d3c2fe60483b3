/*
 * The US region's flags: the shared feature set with US pages and currency, measured in miles.
 */
package app.settings

/** The brand's feature flags for the United States. */
object UsUqFeatureFlags : RegionFeatureFlags("https://www.shop.example/us/en", "https://map.shop.example/us/en/", "USD", "") {
    override fun isKilometersEnabled(): Boolean = false
}
