/*
 * Checks the ObjectBox-backed product cache: that stored colours link back to their product, and
 * how product equality treats colour lists. It also checks that the cleanup actions of two cache
 * stores remove an expired product together with its colours or SKUs. Stores come from the
 * application's DI component, so each test runs against the app's own database setup under
 * Robolectric.
 */
package app.product2

import app.action2.ActionRunnable
import app.injection.ApplicationComponent
import com.dorritor.ja.catalogue.App
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo
import com.quamenix.data.product.entity.local.ProductColorCache
import com.quamenix.data.product.entity.local.ProductSkuCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product cache the DI root provides: a stored product's colours are kept linked back to it. */
@RunWith(RobolectricTestRunner::class)
class ProductCacheStoreTest {

    @Test
    fun coloursOfAStoredProductPointBackAtIt() {
        val store = ApplicationComponent(RuntimeEnvironment.getApplication() as App).productLocalProvider.get()
        val product = ProductCache(productId = "E123", priceGroupSequence = "00")
        store.put(product)
        val colour = ProductColorCache(code = "09", isFavorite = true)
        product.colors!!.add(colour)
        // The second put stores the colour added after the first. ObjectBox then gives the colour
        // a non-zero id and points its product relation at the product.
        store.put(product)

        // Looked up with a lower-case id, though the product was stored as E123.
        assertTrue(store.containsId("e123"))
        assertTrue(colour.id != 0L)
        assertEquals(product.id, colour.product!!.targetId)
    }

    @Test
    fun aProductWithMoreColoursEqualsNeitherWay() {
        fun product(vararg codes: String) = ProductCache(productId = "E123").apply {
            // Each product gets its own fresh colour relation, so the compared lists hold only the
            // codes given.
            colors = io.objectbox.relation.ToMany(this, ProductCacheEntityInfo.productColorCacheList)
            codes.forEach { colors!!.add(ProductColorCache(code = it)) }
        }
        val fewer = product("09")
        val more = product("09", "10")
        // Checked both ways, because equality must not depend on which side has the longer colour
        // list.
        assertFalse(fewer == more)
        assertFalse(more == fewer)
        assertEquals(product("09", "10"), more)
    }

    /** A kept product with two colours and two SKUs (ids 1 and 2), then an expired one (id 2) with one of each (id 3). */
    private fun keptAndExpiredProducts(store: io.objectbox.BoxStore): Long {
        val productBox = store.boxFor(ProductCache::class.java)
        fun product(id: String, refreshed: Long, vararg codes: String) = ProductCache(productId = id, refreshTimeStamp = refreshed).apply {
            colors = io.objectbox.relation.ToMany(this, ProductCacheEntityInfo.productColorCacheList)
            skus = io.objectbox.relation.ToMany(this, ProductCacheEntityInfo.productSkuCacheList)
            codes.forEach { colors!!.add(ProductColorCache(code = it)); skus!!.add(ProductSkuCache(skuCode = it)) }
            productBox.put(this)
        }
        val kept = product("E1", System.currentTimeMillis(), "01", "02")
        // 8 × 86,400,000 ms puts this product eight days before now. On a fresh store it gets id
        // 2.
        assertEquals(2L, product("E2", System.currentTimeMillis() - 8 * 86_400_000L, "03").id)
        return kept.id
    }

    @Test
    fun theWeeklyCleanupDeletesTheColoursOfTheExpiredProductsOnly() {
        val store = ApplicationComponent(RuntimeEnvironment.getApplication() as App).databaseProvider.get().boxStore
        val kept = keptAndExpiredProducts(store)
        val colorBox = store.boxFor(ProductColorCache::class.java)
        // Only the product and colour boxes are passed, so this run covers colours; the SKU
        // variant follows in the next test.
        ActionRunnable(LegacyProductCacheStore(store.boxFor(ProductCache::class.java), colorBox), 6).run()
        // The expired product's colour 03 is gone, while the kept product's 01 and 02 remain.
        assertEquals(listOf("01", "02"), colorBox.all.map { it.code })
        assertEquals(listOf(kept), store.boxFor(ProductCache::class.java).all.map { it.id })
    }

    @Test
    fun theWeeklyCleanupDeletesTheSkusOfTheExpiredProductsOnly() {
        val store = ApplicationComponent(RuntimeEnvironment.getApplication() as App).databaseProvider.get().boxStore
        val kept = keptAndExpiredProducts(store)
        val skuBox = store.boxFor(ProductSkuCache::class.java)
        // Same data, run through ObjectBoxProductCacheStore, which also takes the SKU box.
        ActionRunnable(ObjectBoxProductCacheStore(store.boxFor(ProductCache::class.java), skuBox, store.boxFor(ProductColorCache::class.java)), 7).run()
        assertEquals(listOf("01", "02"), skuBox.all.map { it.skuCode })
        assertEquals(listOf(kept), store.boxFor(ProductCache::class.java).all.map { it.id })
    }
}
