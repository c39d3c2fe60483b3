/*
 * Pairs an optional payment store with an optional Long deadline.
 */
package app.orderstatus

data class OrderStatusPayData(
    val store: OrderStatusStoreData?,
    val deadline: Long?,
)
