package app.catalogue

/**
 * The shopper groups a store carries and the rankings are split by (store lists, ranking tabs):
 * the same groups as [StoreType], which the store responses are mapped to.
 */
typealias Gender = StoreType
