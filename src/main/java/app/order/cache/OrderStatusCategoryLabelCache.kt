/*
 * Wraps one category label name as an immutable value compared by content.
 */
package app.order.cache

data class OrderStatusCategoryLabelCache(
    val name: String
)
