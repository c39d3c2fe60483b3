package store.search.model

/**
 * A constructor of recommended Store list.
 *
 * @property storeList List of model
 */
data class SearchRecommendedStoresBusinessModel(
  val _stores: List<SearchRecommendedStoreBusinessModel>
) {
  /**
   * Exposes the constructor list under the documented name; as a plain reference it holds the same
   * list, with no copy or filtering.
   */
  val storeList = _stores
}
