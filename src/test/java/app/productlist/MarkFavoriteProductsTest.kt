/*
 * Checks that MarkFavoriteProducts takes a triple of a product list, a favorite-id set and a list
 * of favorite entries, sets each product's isFavorite and availability flag in place, and returns
 * the same list instance. The two helpers build products and favorite entries in which only the
 * ids, the colour code, the V2 marker, the representative marker and the selection matter. Every
 * other positional argument is fixed filler. The first test covers each way a product can become a
 * favourite, and the second covers how a favourite is cleared.
 */
package app.productlist

import app.catalogue.OnlineStockStatus
import app.catalogue.ProductType
import app.catalogue.model.ProductItem2
import app.catalogue.model.ProductListBusinessModel
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductItemBusinessModel
import com.quamenix.data.search.entity.StockStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class MarkFavoriteProductsTest {

    /**
     * The product id doubles as its name; the colour is the representative display code that a
     * legacy favorite entry must equal.
     */
    private fun item(id: String, l1: String, l2: String?, color: String) = ProductItem2(
        name = id, price = 1f, discounted = false, currency = null, imageUrl = "", productId = id,
        l1Id = l1, repL2Id = l2, colorChip = emptyList(), productRepresentativeColorDisplayCode = color
    )

    /**
     * The arguments are positional, with l2 given in two adjacent positions; selected defaults to
     * true, so an entry marks its product unless a test turns it off.
     */
    private fun favorite(l1: String?, l2: String?, color: String?, v2: Boolean, representative: Boolean, selected: Boolean = true) =
        FavoriteProductItemBusinessModel(
            "p", ProductType.UNKNOWN, l1, l2, l2, null, null, "JPY", 1f, OnlineStockStatus.UNKNOWN, StockStatus.OUT_OF_STOCK,
            false, null, color, null, null, null, null, false, null, null, null, false, emptyMap(), emptyList(),
            true, true, selected, false, representative, null, null, null, null, null, v2, null, null, null, null
        )

    @Test
    fun marksByV2L2IdOrLegacyL1AndColourOrFavouriteIdSet() {
        // "a" matches by L2 through a representative V2 entry, "b" by L1 plus colour "30" through
        // a legacy entry, and "c" only through the id set. "d" matches nothing, although its L2
        // and its L1 each appear in an entry that fails the other condition.
        val v2 = item("a", "L1a", "L2a", "09")
        val legacy = item("b", "L1b", "L2b", "30")
        val fromIdSet = item("c", "L1c", "L2c", "01")
        val none = item("d", "L1d", "L2d", "09")
        val list = ProductListBusinessModel(listOf(v2, legacy, fromIdSet, none), 4)
        val favorites = listOf(
            favorite(null, "L2a", null, v2 = true, representative = true),
            favorite("L1b", null, "30", v2 = false, representative = false),
            // A V2 entry that is not the representative, and a legacy one with another colour, match nothing.
            favorite(null, "L2d", null, v2 = true, representative = false),
            favorite("L1d", null, "00", v2 = false, representative = false)
        )

        val result = MarkFavoriteProducts(Triple(list, FavoriteAllBusinessModel(listOf("L2c")), favorites))

        // The call mutates the products and hands back the list it was given.
        assertSame(list, result)
        assertEquals(listOf(true, true, true, false), list.items.map { it.isFavorite })
        // Availability mirrors isFavorite for every product.
        assertEquals(listOf(true, true, true, false), list.items.map { it.availability.get() })
    }

    @Test
    fun unselectedColourMatchAndNullIdSetClearAFavourite() {
        // The product starts marked, so the assertions prove that an unselected match clears both
        // flags rather than leaving them set.
        val product = item("a", "L1a", "L2a", "09").apply { isFavorite = true; availability.set(true) }
        val list = ProductListBusinessModel(listOf(product), 1)

        // A null id set behaves like an empty one here: it adds no favourite.
        MarkFavoriteProducts(Triple(list, FavoriteAllBusinessModel(null), listOf(favorite(null, "L2a", null, v2 = true, representative = true, selected = false))))

        assertFalse(product.isFavorite)
        assertFalse(product.availability.get())
        // The id set alone marks the product again, even with no entries; the result is the same
        // list, so items[0] is the product above.
        assertTrue(MarkFavoriteProducts(Triple(list, FavoriteAllBusinessModel(listOf("L2a")), emptyList())).items[0].isFavorite)
    }
}
