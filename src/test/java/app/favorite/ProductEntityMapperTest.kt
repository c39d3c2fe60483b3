/*
 * Checks that ProductEntityMapper turns cached favourite products into one item per favourite
 * colour, dropping products that lack a product id or an l1 id. Products are built in memory with
 * an ObjectBox ToMany for their colours, and the region flags supply the currency.
 */
package app.favorite

import app.settings.RegionFeatureFlags
import com.quamenix.data.product.entity.ProductImage
import com.quamenix.data.product.entity.ProductListImage
import com.quamenix.data.product.entity.local.FavoriteProducts
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo
import com.quamenix.data.product.entity.local.ProductColorCache
import io.objectbox.relation.ToMany
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductEntityMapperTest {

    private fun image(color: String) = ProductImage(color, "img$color", null, null, null, null, null)

    private fun product(id: String?, l1: String?, vararg colors: ProductColorCache) =
        ProductCache(productId = id, l1Id = l1, name = "n$id",
            listImages = ProductListImage(listOf(image("09"), image("30")), listOf(image("09")))).apply {
            // The ToMany is bound to this product through the colour relation's info before the
            // colours are added to it.
            this.colors = ToMany(this, ProductCacheEntityInfo.productColorCacheList).apply { addAll(colors) }
        }

    private fun color(code: String, favorite: Boolean?) =
        ProductColorCache(code = "C$code", displayCode = code, name = "col$code", isFavorite = favorite, sortIndex = 1)

    @Test
    fun onlyFavouriteColoursOfIdentifiedProductsBecomeItems() {
        // Only p1 survives, because the second product has no id and the third has no l1 id. Of
        // p1's colours, the false and null favourites are dropped, which leaves 09 and 30 in that
        // order.
        val from = FavoriteProducts(5, 2, listOf(
            product("p1", "L1", color("09", true), color("30", true), color("01", false), color("02", null)),
            product(null, "L2", color("09", true)),
            product("p3", null, color("09", true))
        ))

        val result = ProductEntityMapper(RegionFeatureFlags("s", "m", "JPY", "id")).convert(from)

        assertEquals(listOf("C09", "C30"), result.products.map { it.colorCode })
        assertEquals(listOf("img09", "img30"), result.products.map { it.imageUrl })
        assertEquals(listOf("p1", "p1"), result.products.map { it.productId })
        val first = result.products.first()
        assertEquals("JPY", first.currency)
        assertEquals(0f, first.price)
        assertEquals("", first.l2Id)
        // Chips hold only 09, the single image in the second list. The img30 url for C30 exists
        // only in the first list.
        assertEquals(mapOf("09" to "img09"), first.chips)
        assertEquals(listOf(5, 2), listOf(result.totalCount, result.unsyncedTotal))
    }
}
