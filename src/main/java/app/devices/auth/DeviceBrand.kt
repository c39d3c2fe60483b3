/*
 * Pairs each brand label with a digit code; OTHER uses code "0".
 */
package app.devices.auth

enum class DeviceBrand(val brand: String, val code: String) {
    UQ("uq", "1"),
    PLST("pl", "2"),
    OTHER("", "0");

    companion object {

    }
}
