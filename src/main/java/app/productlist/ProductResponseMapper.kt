/*
 * Turns a product list response into ProductItem2 rows grouped by query-relaxation query and
 * publishes them on the view model, both as mappedProducts and through brandSubject. A response
 * whose joined filter keys differ from the view model's selectionKey is dropped without any
 * update.
 */
package app.productlist

import app.catalogue.model.ProductListBusinessModel

class ProductResponseMapper constructor(private val viewModel: SearchViewModel) :
    (ProductListBusinessModel) -> Unit {
    override fun invoke(productListResponse: ProductListBusinessModel) {
        // Only a response for the current filter keys is published.
        if (productListResponse.filterKeys?.joinToString(",") ==
            viewModel.selectionKey) {

            // Reached only when the keys match, e.g. filterKeys ["a","b"] joins to "a,b"; with
            // null filterKeys the test passes only for a null selectionKey. A null
            // queryRelaxationItems leaves brands null.
            val brands = productListResponse.queryRelaxationItems?.map { queryItems ->
                val mappedItems = queryItems.items.map { brand ->
                    ProductItem2(
                        name = brand.name ?: "",
                        price = brand.price,
                        discounted = brand.discounted,
                        currency = brand.currency ?: "",
                        imageUrl = brand.imageUrl,
                        productId = brand.productId, l1Id = brand.l1id,
                        repL2Id = brand.repL2Id,
                        colorChip = brand.colorChip,
                        rateCount = brand.ratingCount,
                        rateCountText = brand.ratingCount.toString(),
                        rateAverage = brand.ratingValue,
                        gender = brand.genderName,
                        repColorDisplayCode = brand.repColorDisplayCode ?: "",
                        repColorCode = brand.repColorCode ?: "",
                        flags = brand.flags,
                        sizeRange = when {
                            brand.sizes == null -> null
                            // Sizes S, M, L give "S-L"; a single size M gives "M"; an empty list
                            // gives an empty string.
                            brand.sizes.size > 1 -> "${brand.sizes.first().name}-${brand.sizes.last().name}"
                            else -> brand.sizes.firstOrNull()?.name ?: ""
                        },
                        isFavorite = brand.isFavorite,
                        priceGroupSequence = brand.priceGroupSequence,
                        dualPrice = null,
                        dualPriceCurrency = null,
                        storeStockOnly = brand.isStoreStockOnly
                    )
                }

                QueryRelaxationProductListItem(query = queryItems.query, productList = mappedItems.toMutableList())
            }
            // Holds the raw filterKeys list, not the joined key, together with the possibly null
            // groups.
            viewModel.mappedProducts =
                Pair(
                    productListResponse.filterKeys,
                    brands
                )

            // Subscribers get an empty list instead of null.
            viewModel.brandSubject.onNext(brands ?: emptyList())
        }
    }
}
