package store.search.model

import app.catalogue.StockInfo

/**
 * A constructor of store search result item.
 * @param totalCount Stores count.
 * @param allStores List of all stores .
 */
 data class SearchStoreBusinessModel(
  val totalCount: Int,
  val allStores: List<SearchStoreItemBusinessModel>
) {
   /**
    * Stores whose stock status is NG_STORE are dropped. Stores with a null status are kept because
    * null is not equal to NG_STORE. totalCount is not adjusted, so it can be larger than
    * stores.size.
    */
   val stores = allStores.filter {
     it.stockStatus != StockInfo.NG_STORE
   }
 }
