/*
 * Maps each delivery kind to the string code it is reported under: 1, 2 and 4.
 */
package app.message

/**
 * How a message was delivered: on a timer, at once, or on an order's status change.
 * [deliveryIdType] is the delivery type's wire code, as analytics reports it.
 */
enum class DeliveryIdType(val deliveryIdType: String) {
    TIMER("1"),
    IMMEDIATE("2"),
    ORDER_STATUS("4")
}
