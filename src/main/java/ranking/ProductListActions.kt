/*
 * Lets a list's helpers reach its presenter, reload it and forward item events without knowing the
 * list's concrete class.
 */
package ranking

import paging.ItemEvent
import productlist.BaseProductListPresenter

/**
 * What the list's helpers (reload callback, item event handler, scroll position listener) ask of
 * the product list that owns them.
 */
interface ProductListActions {
    val presenter: BaseProductListPresenter

    fun reload()

    fun handleItemEvent(itemEvent: ItemEvent, reload: Boolean)
}
