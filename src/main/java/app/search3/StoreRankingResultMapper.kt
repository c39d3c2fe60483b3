/*
 * Turns a store product ranking response into the list business model with the same item filter
 * and display mapping as the search mapper. Unlike it, each item always uses its representative
 * color and gets null promotion text for flags. The total is the raw item count, and no relaxation
 * data is set.
 */
package app.search3

import app.catalogue.model.ProductItem2
import app.catalogue.model.ProductListBusinessModel
import app.catalogue.model.Size
import app.consent2.ErrorLogger
import app.response.Converter
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductDetailGrid
import com.quamenix.data.product.entity.ProductImageSpa
import com.quamenix.data.product.entity.StoreProductsRankingResult

/**
 * toAggregation runs ErrorLogger's implementation through delegation.
 */
class StoreRankingResultMapper: Converter<ProductListBusinessModel, SPAResponseT<StoreProductsRankingResult>>, AggregationMapper by ErrorLogger {


    override fun convert(entity: SPAResponseT<StoreProductsRankingResult>): ProductListBusinessModel {

        // A null result leads to a null total and an empty item list.
        val responseModel: StoreProductsRankingResult? = entity.result

        val searchItems = responseModel
            ?.items

        // Counted before filtering: 10 items with 2 lacking a base price give a total of 10 but
        // only 8 display items.
        val totalItems = searchItems?.size

        val aggregations = toAggregation(entity
            .result
            ?.aggregations)




        val items = searchItems.toSearchItems()

        return ProductListBusinessModel(
            items,
            totalItems,
            aggregations = aggregations)
    }

    /**
     * Same filter as the search mapper: base price, l1Id and productId are required, and null
     * input gives an empty list.
     */
    private fun List<ProductDetailGrid>?.toSearchItems(): ArrayList<ProductItem2> {
        val searchItems = this.orEmpty()
            .filter { it.prices.base != null && it.l1Id.isNotEmpty() && it.productId.isNotEmpty() }
            .map {
                val displayCode: String = it.representative.color.displayCode
                val colorCode: String = it.representative.color.code
                // Falls back to the first main image, then to an empty image string.
                val images: ProductImageSpa? = if (it.images.main.containsKey(displayCode))
                    it.images.main[displayCode]
                else
                    it.images.main.values.firstOrNull()

                // Flags come from the search mapper's companion with null promotion text, so price
                // flags keep their own names.
                val searchItem = ProductItem2(
                    it.name,
                    it.prices.price?.toFloat() ?: 0f,
                    it.prices.promo != null,
                    it.prices.currency?.code,
                    images?.image ?: "",
                    it.productId,
                    it.l1Id,
                    it.representative.l2Id,
                    it.colors
                        .filter { color -> color.display.showFlag }
                        .mapNotNullTo(ArrayList()) { color ->
                            it.images.chip[color.displayCode]
                        },

                    genderName = it.genderName,
                    productRepresentativeColorDisplayCode = displayCode,
                    productRepresentativeColorCode = colorCode,
                    flags = with(ProductSearchResultMapper) { it.representative.toFlags(null) },
                    sizes = it.sizes
                        .filter { size -> size.code.isNotEmpty() && size.name.isNotEmpty() && size.display.showFlag }
                        .map { size -> Size(code = size.code, name = size.name) },
                    ratingValue = it.rating.average.toFloat(),
                    ratingCount = it.rating.count,
                    priceGroup = it.priceGroup,
                    isStoreStockOnly = it.storeStockOnly
                )

                searchItem
            }

        // Copies into an ArrayList to match the declared return type.
        return ArrayList<ProductItem2>(searchItems)
    }
}
