/*
 * Tests ProductSearchResultMapper.convert, which turns a search response into list items. The
 * product helper's defaults give two colours (01 shown, 09 hidden), images and chips keyed by
 * colour code, a base price of 100, representative colour 09 and an L2 id built from the product
 * id. Each test overrides one part of that product. convert wraps the items with an optional
 * colour condition and relaxed-query data. The assertions cover which items survive, which colour
 * and image represent each one, and how prices, chips, sizes, flags and relaxed queries are
 * mapped.
 */
package app.search3

import com.dorritor.ja.catalogue.R
import com.quamenix.data.product.entity.DisplayFlag
import com.quamenix.data.product.entity.ProductColorSpa
import com.quamenix.data.product.entity.ProductCommonRating
import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.ProductImageSpa
import com.quamenix.data.product.entity.ProductItem
import com.quamenix.data.product.entity.ProductListImageSpa
import com.quamenix.data.product.entity.ProductPriceSpa
import com.quamenix.data.product.entity.ProductRepresentative
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import com.quamenix.data.product.entity.ProductSizeSpa
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductSearchResultMapperTest {

    /**
     * Whether the colour counts as shown comes from its display flag; the other fields are built
     * from the code, so each colour stays distinct.
     */
    private fun color(code: String, shown: Boolean = true) = ProductColorSpa(code, code, code, "c$code", DisplayFlag(shown))
    /**
     * The name may be blank and the flag false, the two cases the size filter drops.
     */
    private fun size(code: String, name: String, shown: Boolean = true) = ProductSizeSpa(code, code, name, DisplayFlag(shown))
    /**
     * The type string and colour key are the parts the flag test varies; the name is "name" plus
     * the id.
     */
    private fun flag(id: Int, type: String, colorKey: String) = ProductFlags.FlagContents(id, "f$id", "name$id", type, colorKey, null, null)
    private val yen = ProductPriceSpa.Currency("JPY", "¥")

    /**
     * Every default can be overridden, so each test changes only the field under test.
     */
    private fun product(
        id: String, l1: String = "L1$id", base: Double? = 100.0, promo: Double? = null, rep: String = "09",
        colors: List<ProductColorSpa> = listOf(color("01"), color("09", shown = false)),
        main: Map<String, String> = mapOf("01" to "img01", "09" to "img09"),
        flags: ProductFlags = ProductFlags(emptyList(), emptyList()), promotionText: String = "",
        sizes: List<ProductSizeSpa> = emptyList()
    ) = ProductItem(
        colors, "MEN", ProductListImageSpa(main.mapValues { ProductImageSpa(it.value, null, null, null) },
            mapOf("01" to "chip01", "09" to "chip09"), null),
        l1, "n$id", emptyList(),
        ProductPriceSpa(base?.let { ProductPriceSpa.Price(yen, it) }, promo?.let { ProductPriceSpa.Price(yen, it) }),
        id, "00", ProductCommonRating(4.5, 3), ProductRepresentative(color(rep), "", flags, "L2$id", null, null, false),
        promotionText, sizes, false
    )

    /**
     * A null item list is passed through unchanged, to show the mapper copes with it.
     */
    private fun convert(items: List<ProductItem>?, colorCondition: List<String>? = null,
                        relaxed: List<String> = emptyList(), relaxedItems: List<ProductResultSpa.RelaxedQueryItems> = emptyList()) =
        ProductSearchResultMapper().convert(
            ProductSearchResult(colorCondition, ProductResultSpa(null, null, items, relaxed, relaxedItems)))

    @Test
    fun dropsUnpricedOrIdlessItemsAndMapsColourImageChipsSizesAndPrice() {
        val sizes = listOf(size("S", "Small"), size("M", ""), size("L", "Large", shown = false))
        val result = convert(listOf(
            product("a", promo = 80.0, sizes = sizes), product("b", base = null), product("c", l1 = ""), product("")
        ), colorCondition = listOf("09", "01"))

        assertEquals(listOf("a"), result.items.map { it.productId })
        val item = result.items[0]
        // The smallest matching display code wins over the representative colour for the image.
        assertEquals("01", item.productRepresentativeColorDisplayCode)
        // The representative colour code stays 09; only the display code and the image follow the
        // condition. With condition 09 and 01 both present, the smaller code 01 gives img01.
        assertEquals("09", item.productRepresentativeColorCode)
        assertEquals("img01", item.imageUrl)
        // Only colours shown get a chip; only sizes with code, name and showFlag stay.
        assertEquals(listOf("chip01"), item.colorChip)
        // "M" has a blank name and "L" is hidden, so only "S" remains.
        assertEquals(listOf("S"), item.sizes.map { it.code })
        // The promo price of 80 replaces the base price of 100 and marks the item discounted.
        assertEquals(80f, item.price)
        assertTrue(item.discounted)
        assertEquals("JPY", item.currency)
    }

    @Test
    fun withoutColourConditionUsesRepresentativeAndFallsBackToFirstImageOrEmpty() {
        val result = convert(listOf(
            product("a", rep = "30", main = linkedMapOf("01" to "img01", "09" to "img09")),
            product("b", rep = "30", main = emptyMap())
        ))

        assertEquals("30", result.items[0].productRepresentativeColorDisplayCode)
        // The representative 30 has no image, so the first entry in the map's insertion order,
        // img01, is used; linkedMapOf fixes that order.
        assertEquals("img01", result.items[0].imageUrl)
        // With no images at all, the URL is an empty string rather than null.
        assertEquals("", result.items[1].imageUrl)
        // Without a promo price, the item is not discounted.
        assertEquals(false, result.items[0].discounted)
        assertTrue(convert(null).items.isEmpty())
    }

    @Test
    fun aColourConditionMatchingNoneOfTheItemsColoursFallsBackToTheRepresentative() {
        // The condition's only code, 50, is not among the item's colours, so the item is still
        // kept.
        val result = convert(listOf(product("a", rep = "30")), colorCondition = listOf("50"))

        assertEquals(listOf("a"), result.items.map { it.productId })
        assertEquals("30", result.items[0].productRepresentativeColorDisplayCode)
    }

    @Test
    fun relaxedQueriesCountOnlyWhenMoreThanOne() {
        // The relaxed list includes an unpriced product, which is dropped just as in the main
        // list.
        val relaxedItems = listOf(ProductResultSpa.RelaxedQueryItems("shirt", listOf(product("r"), product("x", base = null))))

        val single = convert(emptyList(), relaxed = listOf("shirt"), relaxedItems = relaxedItems)
        // With a single relaxed query, both fields are empty lists, not null.
        assertEquals(emptyList<String>(), single.isCorrectedResult)
        assertEquals(emptyList<Any>(), single.queryRelaxationItems)

        val two = convert(emptyList(), relaxed = listOf("shirt", "tee"), relaxedItems = relaxedItems)
        // With two or more queries, both are returned, and each relaxed item list is filtered by
        // the same rules.
        assertEquals(listOf("shirt", "tee"), two.isCorrectedResult)
        assertEquals("shirt", two.queryRelaxationItems!![0].query)
        assertEquals(listOf("r"), two.queryRelaxationItems!![0].items.map { it.productId })
    }

    @Test
    fun flagsKeepProductThenPriceOrderAndOnlyPriceFlagsTakeThePromotionText() {
        // One product flag and one price flag, passed in that order.
        val flags = ProductFlags(listOf(flag(1, "product_flag", "normal")), listOf(flag(2, "price_flag", "discount")))

        val promoted = convert(listOf(product("a", flags = flags, promotionText = "SALE"))).items[0].flags!!
        assertEquals(listOf(1, 2), promoted.map { it.id })
        // A non-empty promotionText replaces the price flag's name; the product flag keeps its own
        // name.
        assertEquals(listOf("name1", "SALE"), promoted.map { it.name })
        // The colour key picks the resource: "normal" gives the gray and "discount" the red.
        assertEquals(listOf(R.color.tertiary_gray_500, R.color.primary_red), promoted.map { it.flagColor })

        val plain = convert(listOf(product("a", flags = flags))).items[0].flags!!
        // With the default empty promotionText, the price flag keeps "name2".
        assertEquals(listOf("name1", "name2"), plain.map { it.name })
    }
}
