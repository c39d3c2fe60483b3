package app.settings

// Marks that a region's FeatureFlagsConfiguration can take: the app settings screen reads each one as a switch
// for a menu entry (notifications hidden; shopping preferences and the country switcher shown).

/** The region's app has no notification setting. */
interface NotificationDisabledConfiguration

/** The region's app offers shopping preferences. */
interface ShoppingPreferencesConfiguration

/** The region's app can switch to another country. */
interface CountrySwitcherConfiguration
