/*
 * Message box tabs, each tied to the Int segment it lists.
 */
package app.message

/** A tab of the message box; value is the delivery segment whose messages it lists. */
enum class HomeTab(val value: Int) {
    FOR_YOU(1),
    WHATS_NEW(2)
}
