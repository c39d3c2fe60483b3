package app.menu

import app.cms.model.NavigationData
import app.cms.model.WebDestination

/** The category menu read from the CMS: top-level categories, each with its child links. */
data class CategoryMenu(val items: List<ParentItem>) {

    data class ParentItem(
        @JvmField val name: String,
        @JvmField val productType: String?,
        @JvmField val items: List<ChildItem>,
        @JvmField val destination: NavigationData?
    ) {
        val childItems: List<ChildItem> get() = items
    }

    data class ChildItem(
        @JvmField val name: String,
        @JvmField val imageUrl: String?,
        @JvmField val destination: NavigationData?,
        @JvmField val parentItemName: String?,
        @JvmField val type: ChildItemKey
    ) {
        /** The page a child opens when it is a web link. */
        val linkUrl: String? get() = (destination as? WebDestination)?.url
    }

    /** The segments of a child's category path: /gender/productType/category/subcategory. */
    data class ChildItemKey(
        val gender: String?,
        val productType: String?,
        val category: String?,
        val subcategory: String?
    )
}
