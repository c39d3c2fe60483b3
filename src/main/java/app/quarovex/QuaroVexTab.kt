/*
 * Lists the banner tabs, each paired with a destination string.
 */
package app.quarovex

enum class QuaroVexTab(val destination: String) {
    L1("l1"),
    L2("l2"),
    L3("l3"),
    L4("l4"),
    ALL("");

    companion object
}
