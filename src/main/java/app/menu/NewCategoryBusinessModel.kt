/*
 * Immutable menu category tree. Each parent has a name, an optional class key, an optional
 * destination and child items. Each child carries a required destination, an optional image and
 * parent name, and a Key of gender, class, category and sub-category keys.
 */
package app.menu

import app.cms.model.NavigationData

data class NewCategoryBusinessModel(
        val items: List<ParentItem>
) {
    data class ParentItem(val name: String,
                          val classKey: String?,
                          val childItems: List<ChildItem>,
                          val destination: NavigationData?)

    data class ChildItem(val name: String,
                         val imageUrl: String?,
                         val destination: NavigationData,
                         val parentItemName: String?,
                         val key: Key

    )

    /**
     * Gender, class, category and sub-category keys of an item.
     */
    data class Key(
            val genderKey: String?,
            val classKey: String?,
            val categoryKey: String?,
            val subCategoryKey: String?

    )
}
