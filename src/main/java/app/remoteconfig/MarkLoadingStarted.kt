package app.remoteconfig

/**
 * Sets the presenter's loading flag when the config load is subscribed to.
 */
class MarkLoadingStarted(
    private val presenter: StartupPresenter,
) : (er.b_2) -> Unit {
    override fun invoke(signal: er.b_2) {
        presenter.isLoading = true
    }
}
