/*
 * Declares only the cell model. It pairs a child category with the CategoryViewModel its tap goes
 * through, and @JvmField exposes both as plain Java fields.
 */
package category

import app.menu.CategoryMenu
import search.CategoryViewModel

/**
 * The sub-category list's cells; a tap records the sub-category in the history and emits it
 * through the view model (TapListener case 15).
 */
class SubCategoryAdapter {
    class SubCategorySearchItem(
        @JvmField val item: CategoryMenu.ChildItem,
        @JvmField val viewModel: CategoryViewModel
    ) {
        companion object {
            const val viewType = 0
        }
    }
}
