package app.productlist

import io.reactivex.Completable

/**
 * Captures every search argument up front so the search can run later as a plain no-argument
 * callback.
 */
public class DeferredSaveAction(private val owner: ProductSearchRepository,
                                private val name: String?,
                                private val kind: Int,
                                private val detail: String?,
                                private val subtitle: String?,
                                private val start: Boolean?,
                                private val end: Int?,
                                private val toString: List<String>?,
                                private val colorNames: List<String>?,
                                private val key: List<String>?,
                                private val length: String?,
                                private val isEmpty: List<String>?,
                                private val message: String?,
                                private val nested: Int?,
                                private val hashCode: Int?,
                                private val interval: Int?,
                                private val additionalSubcategoryId: Int?,
                                private val priceMax: Int?,
                                private val action: Boolean,
                                private val send: Boolean,
                                private val match: Boolean,
                                private val execute: (() -> Completable)?) : () -> Unit {
    override fun invoke() = save()

    fun save() {
        // Constructor names do not match the runSearch parameter names: detail is the query,
        // subtitle the relaxation queries, start the relaxation flag, end the sort order, toString
        // the colour codes, key the size codes, length the price range, isEmpty the flag codes,
        // message the target key, nested, hashCode and interval the gender, category and
        // subcategory ids, priceMax the inventory condition, action/send/match the forceRefresh,
        // clearResult and useCachedCount flags. Keep this mapping when reordering.
        ProductSearchRepository.runSearch(owner, name, kind, query = detail, relaxationQueries = subtitle, queryRelaxationFlag = start, sortOrder = end, colorCodes = toString, colorNames = colorNames, sizeCodes = key, priceRange = length, flagCode = isEmpty, targetKey = message, genderId = nested, categoryId = hashCode, subCategoryId = interval, additionalSubcategoryId = additionalSubcategoryId, inventoryCondition = priceMax, forceRefresh = action, clearResult = send, useCachedCount = match, retry = execute)
    }
}
