/*
 * Tests the labels that SearchHistory and KeywordSuggestionModel.CategoryItem derive from their
 * taxonomy parts. For category history, the primary label is the class and the secondary label is
 * the most specific part present. Its path label joins the upper-cased gender name and the class
 * with " / ", and keyword history has no path label. Suggestions take the category when one is
 * present and fall back to the class. Their label is built from the parts above the chosen one.
 */
package app.search2

import app.catalogue.Taxonomy
import app.search2.SearchHistory.TaxonomyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SearchLabelsTest {

    private val men = TaxonomyItem(1, "men")
    private val tops = TaxonomyItem(2, "Tops")
    private val shirts = TaxonomyItem(3, "Shirts")

    @Test
    fun categoryHistoryShowsClassAndGenderPath() {
        val full = SearchHistory(type = SearchType2.CATEGORY, genderTaxonomy = men, classTaxonomy = tops, categoryTaxonomy = shirts)
        assertEquals("Tops", full.primaryLabel)
        assertEquals("Shirts", full.secondaryLabel)
        // "men" becomes "MEN"; the category never appears in the path label of a CATEGORY entry.
        assertEquals("MEN / Tops", full.label)

        val classOnly = SearchHistory(type = SearchType2.CATEGORY, genderTaxonomy = men, classTaxonomy = tops)
        // Without a category, the secondary label falls back to the class.
        assertEquals("Tops", classOnly.secondaryLabel)
        assertEquals("MEN", SearchHistory(type = SearchType2.CATEGORY, genderTaxonomy = men).label)
        // With no gender, the path label is null even though a class is set.
        assertNull(SearchHistory(type = SearchType2.CATEGORY, classTaxonomy = tops).label)
    }

    @Test
    fun keywordAndNewCategoryHistoryLabels() {
        val keyword = SearchHistory(type = SearchType2.KEYWORD, keyword = "jeans")
        assertEquals("jeans", keyword.primaryLabel)
        assertNull(keyword.label)

        // For NEWCATEGORY, the secondary label is the typed keyword, and the path label joins the
        // gender with the category instead of the class.
        val newCategory = SearchHistory(type = SearchType2.NEWCATEGORY, keyword = "shirts", genderTaxonomy = men, categoryTaxonomy = shirts)
        assertEquals("shirts", newCategory.secondaryLabel)
        assertEquals("MEN / Shirts", newCategory.label)
    }

    @Test
    fun keywordSuggestionPrefersCategoryOverClass() {
        val gender = SearchSuggestion(1, "Men", null, null, null)
        val cls = SearchSuggestion(20, "Tops", null, null, null)
        val cat = SearchSuggestion(300, "Shirts", null, null, null)

        val withCategory = KeywordSuggestionModel.CategoryItem(gender, cls, cat, emptyList())
        assertEquals(300, withCategory.categoryId)
        assertEquals("Shirts", withCategory.categoryName)
        assertEquals(Taxonomy.CATEGORY, withCategory.type)
        // The suggestion label keeps the gender name as given ("Men"), unlike the upper-cased
        // history labels.
        assertEquals("Men / Tops", withCategory.label)

        // Without a category, the id, name and type all come from the class, and the label drops
        // to the gender alone.
        val classOnly = KeywordSuggestionModel.CategoryItem(gender, cls, null, emptyList())
        assertEquals(20, classOnly.categoryId)
        assertEquals("Tops", classOnly.categoryName)
        assertEquals(Taxonomy.CLASS, classOnly.type)
        assertEquals("Men", classOnly.label)
    }
}
