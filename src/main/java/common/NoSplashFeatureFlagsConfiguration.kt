package common

/** Marks a region's feature-flag configuration whose home screen shows no splash. */
interface NoSplashFeatureFlagsConfiguration
