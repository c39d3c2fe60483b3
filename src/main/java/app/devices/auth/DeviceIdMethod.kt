/*
 * Names device ID methods, each with a one-digit string code.
 */
package app.devices.auth

enum class DeviceIdMethod(val method: String) {
    ADVERTISING_ID("1"),
    ANDROID_ID("2"),
    UUID("3");
}
