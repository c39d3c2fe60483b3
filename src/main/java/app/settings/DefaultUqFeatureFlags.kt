package app.settings

/** The brand's feature flags for every country without a set of its own (the European shops). */
object DefaultUqFeatureFlags : RegionFeatureFlags("https://www.shop.example/eu/en", "https://map.shop.example/eu/en/", "EUR", "")
