package app.order.display

/** The message screen's order tab names the order display page so. */
typealias OrderStatusFragment = OrderDisplayFragment
