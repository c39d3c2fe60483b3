/*
 * Groups app, device and OS identifiers with the log environment and Android package details.
 */
package session.info

internal data class ApplicationInfo(
    val appId: String,
    val deviceModel: String,
    val sessionSdkVersion: String = "1.0.2",
    val osVersion: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo
)
