package app.product2

import app.injection.ApplicationComponent
import com.dorritor.ja.catalogue.App
import com.quamenix.data.product.entity.local.ProductCache
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo
import com.quamenix.data.product.entity.local.ProductColorCache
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
        store.put(product)

        assertTrue(store.containsId("e123"))
        assertTrue(colour.id != 0L)
        assertEquals(product.id, colour.product!!.targetId)
    }

    @Test
    fun aProductWithMoreColoursEqualsNeitherWay() {
        fun product(vararg codes: String) = ProductCache(productId = "E123").apply {
            colors = io.objectbox.relation.ToMany(this, ProductCacheEntityInfo.productColorCacheList)
            codes.forEach { colors!!.add(ProductColorCache(code = it)) }
        }
        val fewer = product("09")
        val more = product("09", "10")
        assertFalse(fewer == more)
        assertFalse(more == fewer)
        assertEquals(product("09", "10"), more)
    }
}
