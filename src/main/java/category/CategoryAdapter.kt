/*
 * Declares only the cell model. It pairs a parent category with its tap handler, and @JvmField
 * exposes both as plain fields. The view type is always 0.
 */
package category

import app.menu.CategoryMenu

/**
 * The category list's cells; a tap on a cell hands its category to onClick (TapListener case 14).
 */
class CategoryAdapter {
    class CategoryCell(
        @JvmField val category: CategoryMenu.ParentItem,
        @JvmField val onClick: (CategoryMenu.ParentItem) -> Unit
    ) {
        companion object {
            const val viewType = 0
        }
    }
}
