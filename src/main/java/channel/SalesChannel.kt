/*
 * Lists three sales channels, STORE, EC and STORE_EC, as plain constants with no extra data.
 */
package channel

enum class SalesChannel {
    STORE,
    EC,
    STORE_EC,
}
