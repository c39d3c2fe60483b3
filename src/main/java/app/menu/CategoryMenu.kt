/*
 * Models the CMS category menu as a two-level tree: each parent holds its children, and either
 * level can carry a navigation destination, which is required on a child but optional on a parent.
 * A child's productType is simply the genderKey of its path key, so a parent's productType matches
 * that value for its first child. The linkUrl of a child is resolved from its destination type at
 * read time, so it stays in step with the destination.
 */
package app.menu

import app.cms.model.AppDestination
import app.cms.model.NavigationData
import app.cms.model.WebDestination

/**
 * The category menu read from the CMS: parent items, each holding the child items under it.
 */
data class CategoryMenu(
    val items: List<ParentItem>
) {
    /**
     * productType is the product type of the parent's first child, or null.
     */
    data class ParentItem(
        @JvmField val name: String,
        @JvmField val productType: String?,
        @JvmField val items: List<ChildItem>,
        @JvmField val destination: NavigationData?
    ) {
        /**
         * Returns the same list as items, not a copy, so the two names always show identical
         * contents.
         */
        val childItems: List<ChildItem> get() = items
    }

    /**
     * type holds the keys read off the child's category path.
     */
    data class ChildItem(
        @JvmField val name: String,
        @JvmField val imageUrl: String?,
        @JvmField val destination: NavigationData,
        @JvmField val parentItemName: String?,
        @JvmField val type: ChildItemKey
    ) {
        /** The URL the child opens: a web or app destination's URL, else null. */
        val linkUrl: String?
            get() = when (destination) {
                is WebDestination -> destination.url
                is AppDestination -> destination.url
                else -> null
            }
    }

    /**
     * The segments of a category path in order, e.g. "/men/tops/shirts/" gives men, tops, shirts.
     */
    data class ChildItemKey(
        val genderKey: String?,
        val classKey: String?,
        val categoryKey: String?,
        val subCategoryKey: String?
    ) {
        /** The first path segment, which names the product type (e.g. "men"). */
        val productType: String?
            get() = genderKey
    }
}
