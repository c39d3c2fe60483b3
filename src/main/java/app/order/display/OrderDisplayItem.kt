package app.order.display

/** An entry of the order history list: an order with its status, or an order that has none to show. */
interface OrderDisplayItem
