/*
 * Pairs an optional Store2 value with an optional Long deadline, and either may be null.
 */
package app.order.cache

data class OrderStatusPayCache(
    val store: Store2?,
    val deadline: Long?
)
