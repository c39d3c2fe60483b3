package ranking

import app.settings.NetworkMonitor

/** The recently viewed screen's network monitor (injected as networkMonitor) under the name its snackbar reads. */
val ProductRecentlyViewedFragment.networkStateObserver: NetworkMonitor get() = networkMonitor

/** A ranked product's price group, as the ranking list opens its detail with it. */
val app.productlist.ProductItem2.priceGroup: String? get() = priceGroupSequence
