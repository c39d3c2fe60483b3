/*
 * Clears the presenter's loading flag on any throwable, ignoring its content.
 */
package app.remoteconfig

class ResetLoadingOnError(
    private val presenter: StartupPresenter,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.isLoading = false
    }
}
