package app.response

import app.action.EnvironmentStore

/**
 * What a device hash names of the app itself: the brand's prefix and the build variant, read from
 * the chosen environment at each use.
 */
class AppInfo(val prefix: String, val variant: EnvironmentStore)
