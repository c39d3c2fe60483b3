/*
 * Turns a product search response into the list business model: items pass a shared filter and
 * become display items, aggregations go through the delegated mapper, and relaxation data is kept
 * only when there are two or more relaxed queries. Its companion builds flags and is reused by the
 * store ranking mapper.
 */
package app.search3

import app.product.model.ProductFlag2
import app.catalogue.model.ProductItem2
import app.catalogue.model.ProductListBusinessModel
import app.catalogue.model.QueryRelaxationItemData
import app.catalogue.model.Size
import app.cms.model.FlagType
import app.consent2.ErrorLogger
import app.response.Converter
import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.ProductImageSpa
import com.quamenix.data.product.entity.ProductItem
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductSearchResult

/**
 * toAggregation runs ErrorLogger's implementation through interface delegation.
 */
class ProductSearchResultMapper :
    Converter<ProductListBusinessModel, ProductSearchResult>,
    AggregationMapper by ErrorLogger {

    override fun convert(entity: ProductSearchResult): ProductListBusinessModel {

        val productItems = entity.result.items
        // Taken from pagination and null without it, so it can differ from the number of items
        // left after filtering.
        val totalItems = entity.result.pagination?.total

        val aggregations = toAggregation(entity.result.aggregations)

        val searchItems = productItems.toSearchItems(entity.searchColorCondition)

        // With zero or one relaxed query, both relaxation fields are empty lists.
        val isCorrectedResult = if (entity.result.relaxedQueries.size > 1) {
            entity.result.relaxedQueries
        } else emptyList()

        val relaxedQueryItems = if (entity.result.relaxedQueries.size > 1) {
            (entity.result.relaxedQueryItems ?: emptyList()).map {
                // Relaxed items get no color condition, so each uses its representative's display
                // code.
                QueryRelaxationItemData(it.query, (it.items).toSearchItems(null))
            }
        }
        else emptyList()

        return ProductListBusinessModel(
            searchItems,
            totalItems,
            aggregations = aggregations,
            isCorrectedResult = isCorrectedResult,
            queryRelaxationItems = relaxedQueryItems)
    }

    /**
     * Drops items lacking a base price, l1Id or productId; a null list yields an empty result.
     */
    private fun List<ProductItem>?.toSearchItems(colorCodes: List<String>?): ArrayList<ProductItem2> {
        // minOrNull compares the codes as strings, so "12" comes before "5"; with no condition, an
        // empty one or no matching color, the representative's display code is used.
        val searchItems = this.orEmpty()
            .filter { it.prices.base != null && it.l1Id.isNotEmpty() && it.productId.isNotEmpty() }
            .map {
                // With a color condition, the smallest display code among the matching colors is used
                val displayCode = colorCodes
                    ?.takeIf { codes -> codes.isNotEmpty() }
                    ?.let { codes ->
                        it.colors
                            .filter { colorMap -> codes.contains(colorMap.code) }
                            .map { colorMap -> colorMap.displayCode }
                            .minOrNull()
                    } ?: it.representative.color.displayCode

                // The color code always comes from the representative, even when the display code
                // was picked from the color condition.
                val colorCode: String = it.representative.color.code
                // Uses the main image for the display code, else the map's first entry, else null,
                // which gives an empty image string.
                val images: ProductImageSpa? = if (it.images.main.containsKey(displayCode))
                    it.images.main[displayCode]
                else
                    it.images.main.values.firstOrNull()

                // A missing price becomes 0, chips come only from displayed colors that have a
                // chip image, and sizes need a code, a name and a display flag.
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
                    flags = it.representative?.let { representative -> representative.toFlags(it.promotionText) },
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

        return ArrayList<ProductItem2>(searchItems)
    }

    /**
     * Named so other mappers can reach toFlags with with(ProductSearchResultMapper).
     */
    companion object FlagMapper {
        /**
         * Product flags come before price flags, each in source order, and every result is marked
         * representative.
         */
        fun ProductRepresentative.toFlags(
            promotionText: String?
        ): ArrayList<ProductFlag2> {
            val flags = ArrayList<ProductFlags.FlagContents>()
            flags.addAll(this.flags.productFlags)
            flags.addAll(this.flags.priceFlags)
            return flags.mapTo(ArrayList(flags.size)) {
                ProductFlag2(
                    it.id,
                    it.code,
                    // A price flag shows the promotion text when there is one
                    if (promotionText.isNullOrEmpty() || it.type != "price_flag") it.name else promotionText,
                    it.type,
                    FlagType.colorResForFlagKey(it.flagColor),
                    description = it.detail,
                    representative = true,
                    nameWording = it.nameWording,
                )
            }
        }
    }
}
