/*
 * Pairs optional delivery-window bounds as Long values with their optional text forms.
 */
package app.orderstatus

data class OrderStatusDeliveryBop(
    val deliveryDateFrom: Long?,
    val deliveryDateTo: Long?,
    val deliveryDateFromText: String?,
    val deliveryDateToText: String?,
)
