/*
 * Pairs each delivery type with its API string, and UNDEFINED holds an empty apiVal.
 */
package app.orderstatus

enum class DeliveryType(val apiVal: String) {
    HOME("HOME"),
    STORE("STORE"),
    CVS("CVS"),
    MAIL("MAIL"),
    EU_PUDO("EU_PUDO"),
    UNDEFINED("");

    companion object {}
}
