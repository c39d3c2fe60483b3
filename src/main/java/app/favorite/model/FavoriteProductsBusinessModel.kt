/*
 * Holds favourite products together with a total count and an unsynced count.
 */
package app.favorite.model

data class FavoriteProductsBusinessModel(
    val totalCount: Int,
    val unsyncedTotal: Int,
    val products: List<FavoriteProductItemBusinessModel>
) {
    /**
     * Built anew on each read from productsSource, in the same order; names "A", null and "B" give
     * two items.
     */
    val productsWithName: List<FavoriteProductItemBusinessModel>
        get() {
            val result = ArrayList<FavoriteProductItemBusinessModel>()
            productsSource.forEach {
                if (it.name != null) {
                    result.add(it)
                }
            }

            return result
        }

    val productsSource: List<FavoriteProductItemBusinessModel> = products;
}
