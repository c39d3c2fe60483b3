/*
 * When invoked, sets the more state on the home fragment's view model to false.
 */
package app.home.banner

class DisableViewModelAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke(): Unit {
        fragment.viewModel.setMoreState(false)
        return Unit
    }
}
