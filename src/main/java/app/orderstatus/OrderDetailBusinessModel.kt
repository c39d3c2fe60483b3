/*
 * Groups an order number with a required list of Items, plus optional delivery, pickup store and
 * total quantity.
 */
package app.orderstatus

data class OrderDetailBusinessModel(
    val no: String,
    val items: List<Items>,
    val delivery: OrderStatusDeliveryBop?,
    val pickUpStore: PickUpStore2?,
    val totalQuantity: Int?,
)
