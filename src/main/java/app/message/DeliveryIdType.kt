package app.message

/** How a message was delivered: on a timer, at once, or on an order's status change. */
enum class DeliveryIdType {
    TIMER,
    IMMEDIATE,
    ORDER_STATUS
}
