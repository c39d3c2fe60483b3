package app.settings

/** The brand's feature flags for Korea. */
object KrUqFeatureFlags : RegionFeatureFlags("https://www.shop.example/kr/ko", "https://map.shop.example/kr/ko/", "KRW", "")
