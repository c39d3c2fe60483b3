package payment

/** Any row of the card list, as the rows compare themselves with one another. */
typealias ListItem = com.xwray.groupie.Item<*>
