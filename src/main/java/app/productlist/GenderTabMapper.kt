/*
 * Builds the tab list from genders, one tab per gender, using the gender id as both the tab id and
 * its genderId.
 */
package app.productlist

import app.productlist.GenderDataSource.Gender

internal object GenderTabMapper : (List<Gender>) -> ProductTabList {
    override fun invoke(genders: List<Gender>): ProductTabList {
        val tabItems = genders.map {
            ProductTabList.Item(
                id = it.genderId,
                tabName = it.name,
                genderId = it.genderId
            )
        }
        return ProductTabList(
            items = tabItems,
            selectedId = (genders.firstOrNull { it.selected } ?: genders.firstOrNull())?.genderId
        )
    }
}
