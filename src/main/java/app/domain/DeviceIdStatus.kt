/*
 * Enumerates device ID states, each paired with its text form.
 */
package app.domain

enum class DeviceIdStatus(val text: String) {
    ANOTHER_DEVICE("another_device_using"),
    NO_DEVICE_ID("no_device_id"),
    INVALIDATED("Invalidated");

    companion object
}
