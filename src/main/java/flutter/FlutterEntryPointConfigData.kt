/*
 * Holds eleven read-only string values in one data class, which compares and copies them field by
 * field.
 */
package flutter

/**
 * Every field is a String, isTestBuild included, so it holds text rather than a Boolean.
 */
data class FlutterEntryPointConfigData(
    val env: String,
    val brand: String,
    val region: String,
    val locale: String,
    val sessionId: String,
    val trackingId: String,
    val platform: String,
    val frAppPlatformVersion: String,
    val frAppVersion: String,
    val userAgent: String,
    val isTestBuild: String,
)
