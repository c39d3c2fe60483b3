package app.message

/** How a message was delivered: on a timer, at once, or for an order's status. */
enum class DeliveryIdType {
    TIMER,
    IMMEDIATE,
    ORDER_STATUS
}
