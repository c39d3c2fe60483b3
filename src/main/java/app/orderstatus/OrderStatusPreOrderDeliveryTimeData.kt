/*
 * Holds pre-order delivery time wording as an optional start date, format and substitutions.
 */
package app.orderstatus

data class OrderStatusPreOrderDeliveryTimeData(
    val fromDate: String?,
    val format: String?,
    val substitutions: OrderStatusSubstitutionsData?,
)
