package app.orders


/**
 * MessageStateHandler
 * Stores the received string in the view model and sets its loading state from the received flag
 * @property viewModel - AppStartViewModel instance var
 */
class MessageStateHandler (private val viewModel: AppStartViewModel) : (Pair<*,*>) -> Unit {
    /**
     * Expects a Boolean first and a nullable String second; other types throw ClassCastException.
     */
    override fun invoke(p1: Pair<*, *>) {
        val linked = p1.first as Boolean
        // The loading state is set to the inverse of the linked flag, so an unlinked account shows
        // loading.
        viewModel.pendingDeeplink = p1.second as String?
        viewModel.loadingState.set(!linked)
    }
}
