/*
 * Pairs each store constant with its API string, UNDEFINED holding an empty one; the empty
 * companion lets extension functions attach to the enum.
 */
package app.orderstatus

enum class ConvenienceStore(val apiVal: String) {
    LAWSON("LAWSON"),
    FAMILY_MART("FAMILY_MART"),
    SEVEN_ELEVEN("SEVEN_ELEVEN"),
    UNDEFINED("");

    companion object {}
}
