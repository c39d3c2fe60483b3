package common

/** The default feature flags: the one flags object the app holds. */
typealias DefaultFeatureFlags = app.settings.JpConfig2
