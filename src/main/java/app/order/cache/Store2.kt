package app.order.cache

/**
 * The store of a cached order's pay-at-store block, kept with the same fields as the order data's store.
 */
typealias Store2 = app.orderstatus.OrderStatusStoreData
