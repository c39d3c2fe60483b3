package app.basket

/**
 * Source of the basket; T is the raw response type that BasketRepository converts.
 */
interface BasketDataSource<T> : basket.BasketDataManager<T>
