package basket

/**
 * The app's basket data source, T being the model that its basket reads map to.
 */
interface BasketDataManager<T>
