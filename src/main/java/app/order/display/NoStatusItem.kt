package app.order.display

/** An order whose status the list has nothing to show for. */
object NoStatusItem : OrderDisplayItem
