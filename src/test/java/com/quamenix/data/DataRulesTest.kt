/*
 * Tests of the data layer's entities and their JSON mapping, the JSON string helpers, and a
 * size-limited cache. The mapping tests share one Gson with no adapters registered, so any custom
 * reading they rely on comes from the entity types themselves. Coupon environments are checked
 * through a comma-joined text and back. The cache test traces which entry goes when capacity is
 * passed.
 */
package com.quamenix.data

import app.response.FeatureFlagsConfiguration
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.coupon.entity.CouponEnvironment
import com.quamenix.data.product.entity.Product
import com.quamenix.data.product.entity.ProductDetailResult
import com.quamenix.data.product.entity.ProductFlags
import com.quamenix.data.product.entity.tryGetString
import jsonutil.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rules of the data layer: how responses map to the entities, how cached values read back, and
 * which entries the in-memory cache keeps.
 */
@RunWith(RobolectricTestRunner::class)
class DataRulesTest {

    /**
     * Plain Gson: field names and any annotations or adapters on the entity classes decide the
     * mapping.
     */
    private val gson = Gson()

    @Test
    fun productFlagsResponseMapsProductAndPriceFlags() {
        val json = """{"productFlags":[{"id":3,"code":"onlineOnly","name":"Online only","type":"product_flag",
            "flagColor":"normalFlagColor","nameWording":{"text":"Online"}}],
            "priceFlags":[{"id":7,"code":"discount","name":"Sale","type":"price_flag","flagColor":"discountFlagColor",
            "detail":"until Sunday"}]}"""

        val flags = gson.fromJson(json, ProductFlags::class.java)

        assertEquals(listOf(3), flags.productFlags.map { it.id })
        assertEquals("Online", flags.productFlags[0].nameWording?.text)
        val price = flags.priceFlags.single()
        assertEquals("discountFlagColor", price.flagColor)
        assertEquals("until Sunday", price.detail)
        // The price flag carries no nameWording in the JSON, so the field stays null.
        assertNull(price.nameWording)
    }

    @Test
    fun productResponseReadsItsSubImagesWhenASubImageModelIsNotAList() {
        val json = """{"status":"ok","result":{"productId":"E123","name":"Shirt","subImages":[
            {"url":"//img/1.jpg","modelSize":"M","model":{"height":"170"}},{"url":"//img/2.jpg","model":null},"//img/3.jpg"]}}"""

        val product = gson.fromJson(json, Product::class.java)

        assertEquals("ok", product.status)
        assertEquals("Shirt", product.result!!.name)
        val subImages = product.result!!.subImages!!
        // Even the bare string reads as an image whose url is that string.
        assertEquals(listOf("//img/1.jpg", "//img/2.jpg", "//img/3.jpg"), subImages.map { it.url })
        assertEquals("M", subImages[0].modelSize)
        // A model that is an object rather than a list reads back as null.
        assertNull(subImages[0].model)
        assertNull(subImages[1].model)
    }

    @Test
    fun productDetailOfTheFlowerTypeReadsAsAFlowerProduct() {
        val flower = gson.fromJson("""{"productId":"E456","productType":"flower"}""", ProductDetailResult::class.java)
        val shirt = gson.fromJson("""{"productId":"E123","productType":"clothing"}""", ProductDetailResult::class.java)

        assertTrue(flower.isFlowerProduct)
        assertFalse(shirt.isFlowerProduct)
    }

    @Test
    fun couponEnvironmentsReadBackFromTheirStoredText() {
        // The coupon cache stores the list joined by commas and reads each part back with of().
        val stored = listOf(CouponEnvironment.STORE, CouponEnvironment.ONLINE).joinToString(",")
        // mapNotNull drops any part that of() does not know, so an unknown name leaves no hole in
        // the list.
        assertEquals(listOf(CouponEnvironment.STORE, CouponEnvironment.ONLINE),
            stored.split(",").mapNotNull { CouponEnvironment.of(it) })
        assertNull(CouponEnvironment.of("kiosk"))
        assertEquals(CouponEnvironment.ONLINE, gson.fromJson("\"online\"", CouponEnvironment::class.java))
        // Gson reads the lower-camel JSON names into these enum constants, whose own names differ.
        assertEquals(CmsDataType.PRODUCT_IDS_PLUS_COLOR, gson.fromJson("\"productIdsPlusColor\"", CmsDataType::class.java))
    }

    @Test
    fun jsonStringsAreNullWhenMissingNullOrNotPrimitive() {
        // The JSON object holds one case of each kind: a string, a number, a JSON null and an
        // array.
        val obj = JsonParser.parseString("""{"url":"//img/1.jpg","size":3,"gone":null,"model":[1]}""").asJsonObject

        assertEquals("//img/1.jpg", obj.getString("url"))
        // A number reads as its text, "3".
        assertEquals("3", obj.getString("size"))
        assertNull(obj.getString("gone"))
        assertNull(obj.getString("model"))
        // A key that is absent gives null rather than throwing.
        assertNull(obj.tryGetString("_type"))
    }

    @Test
    fun memoryCacheStoreDropsTheLeastRecentlyUsedEntry() {
        val store = FeatureFlagsConfiguration<String, Int>(2)
        store["a"] = 1
        store["b"] = 2
        // With capacity 2, reading "a" makes it the most recent, so putting "c" evicts "b", the
        // least recently used; "a" stays and the size stays 2.
        store["a"]
        store["c"] = 3

        assertTrue("a" in store)
        assertFalse("b" in store)
        assertEquals(2, store.size)
    }
}
