/*
 * Checks how the two store models build displayName from a name and two optional comments, with
 * the business comment placed before the irregular one.
 */
package app.model.store

import app.catalogue.DisplayedStoreType
import app.catalogue.StoreSize
import com.quamenix.data.search.entity.BusinessStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import store.search.model.SearchRecommendedStoreBusinessModel

class StoreDisplayNameTest {

    private fun listItem(name: String?, business: String?, irregular: String?) = StoreListItemBusinessModel(
        name, StoreSize.NORMAL, arrayListOf(), emptyMap(), emptyMap(), null, null, null, null, null,
        false, null, null, business, irregular, BusinessStatus.OPEN, "000001"
    )

    private fun recommended(business: String?, irregular: String?) = SearchRecommendedStoreBusinessModel(
        "1", " Ginza ", "000001", null, DisplayedStoreType.RECOMMEND, business, irregular,
        BusinessStatus.OPEN, false, false
    )

    @Test
    fun storeListNamesCarryTheNonEmptyCommentsBusinessStatusFirst() {
        // Each non-empty comment becomes "(comment) " in front of the trimmed name. An empty
        // business comment is skipped, and a null name leaves only the prefixes with their
        // trailing space.
        assertEquals("(Closed) (10-18) Ginza", listItem("  Ginza ", "Closed", "10-18").displayName)
        assertEquals("(10-18) Ginza", listItem("Ginza", "", "10-18").displayName)
        assertEquals("(Closed) ", listItem(null, "Closed", null).displayName)
        // The business comment takes part in equality, so two items that differ only there are not
        // equal.
        assertNotEquals(listItem("Ginza", null, null), listItem("Ginza", "Closed", null))
    }

    @Test
    fun recommendedStoreNamesAreTrimmedAndPrefixedWithTheirComments() {
        assertEquals("Ginza", recommended(null, "").displayName)
        assertEquals("(Closed) Ginza", recommended("Closed", null).displayName)
        // Here the irregular comment is joined to the name without a space, unlike the list item's
        // form.
        assertEquals("(Closed) (10-18)Ginza", recommended("Closed", "10-18").displayName)
    }
}
