package app.orders

/**
 * ItemsHandler
 * Passes the received items on to the view model
 * @property viewModel - AppStartViewModel instance var
 */
class ItemsHandler(private val viewModel: AppStartViewModel) : (List<*>) -> Unit {
    /**
     * Passes the list on unchanged; element types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: List<*>) {
        viewModel.storeListState.c(p1 as List<app.orderstatus.OrderStatusItemBusinessModel>)
    }
}
