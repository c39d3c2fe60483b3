package rl

/**
 * Marks a region's feature-flag configuration under which the launcher skips the splash animation
 * and goes on to the next screen at once.
 */
interface SplashSkippingFlags
