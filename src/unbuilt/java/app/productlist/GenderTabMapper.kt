package app.productlist

/**
 * One tab per gender; the tab id and item id are both the gender id.
 */
internal object GenderTabMapper : (List<Gender>) -> ProductTabList {
    override fun invoke(genders: List<Gender>): ProductTabList {
        val tabItems = genders.map {
            ProductTabList.TabItem(
                id = it.genderId,
                title = it.name,
                tabId = it.genderId
            )
        }
        return ProductTabList(
            tabItem = tabItems,
            selectedId = genders.first { it.selected }.genderId
        )
    }
}
