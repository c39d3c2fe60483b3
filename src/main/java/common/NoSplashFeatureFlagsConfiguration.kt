package common

import app.settings.FeatureFlagsConfiguration

/** A configuration whose app starts without the splash animation on the home screen. */
abstract class NoSplashFeatureFlagsConfiguration : FeatureFlagsConfiguration()
