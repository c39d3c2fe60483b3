package app.settings

/** The second brand's feature flags for Japan. */
object JpGuFeatureFlags : RegionFeatureFlags("https://www.shop-two.example/jp/ja", "https://map.shop-two.example/jp/ja/", "JPY", "")
