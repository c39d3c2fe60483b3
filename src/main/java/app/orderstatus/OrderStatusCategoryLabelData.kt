/*
 * Wraps one required category label name as a small value type.
 */
package app.orderstatus

data class OrderStatusCategoryLabelData(
    val name: String,
)
