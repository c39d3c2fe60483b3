package app.settings

// Marks that a region's FeatureFlagsConfiguration can take: the app settings screen reads each one as a switch
// for a menu entry (notifications hidden; shopping preferences and the country switcher shown).

/** The region's app has no notification setting. */
interface NotificationDisabledConfiguration

/** The region's app offers shopping preferences. */
interface ShoppingPreferencesConfiguration

/** The region's app can switch to another country. */
interface CountrySwitcherConfiguration

/** The region's orders can be picked up in a store. */
interface StorePickupOrder

/** The region's orders are picked up in a store and show their shortened numbers. */
interface StoreConfig

/** A configuration that offers no features (no feedback, no connected web pages). */
interface NoOpFeatureFlags
