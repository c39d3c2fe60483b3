package ranking

import paging.ItemEvent

/**
 * Передаёт событие с продуктом обработчику списка.
 */
class ItemClickHandler(private val handler: ProductListActions)
  : (ItemEvent) -> Unit {
    /**
     * Forwards every item event to the list handler, always with the flag set to true.
     */
    override fun invoke(itemEvent: ItemEvent) {
        handler.handleItemEvent(itemEvent, true)
    }
}
