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
    override fun invoke(p1: List<*>) {
        viewModel.storeListState.c(p1)
    }
}
