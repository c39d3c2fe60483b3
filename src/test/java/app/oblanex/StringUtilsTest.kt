/*
 * Checks two StringUtils helpers: buildPath adds a query of the map's non-null entries with
 * encoded values, and normalize trims text, turning blank or null into null.
 */
package app.oblanex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    @Test
    fun buildPathAppendsOnlyParametersWithAValueEncoded() {
        assertEquals("/pdp", StringUtils.buildPath("/pdp", emptyMap()))
        // classKey is dropped as null, "a b&c" becomes a+b%26c, false is written as text, and
        // order follows the linked map.
        assertEquals(
            "/list?genderKey=men&q=a+b%26c&fromStore=false",
            StringUtils.buildPath("/list", linkedMapOf("genderKey" to "men", "classKey" to null, "q" to "a b&c", "fromStore" to false))
        )
    }

    @Test
    fun normalizeTrimsAndTurnsBlankIntoNull() {
        assertEquals("sub", StringUtils.normalize("  sub "))
        assertNull(StringUtils.normalize("   "))
        assertNull(StringUtils.normalize(null))
    }
}
