package app.order.cache

/**
 * The substitutions of a cached order's pre-order delivery wording, kept as the order data holds them.
 */
typealias ProductSkuCacheEntityInfo = app.orderstatus.OrderStatusSubstitutionsData
