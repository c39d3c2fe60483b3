package app.productlist

/**
 * The name that RecentlyViewedRepository, RetryProductLoad and ToggleFavoritesAction give the
 * product-search repository that they extend or hand on (ProductSearchRepository passes itself to
 * both actions).
 */
typealias BaseRecentlyViewedRepository = ProductSearchRepository
