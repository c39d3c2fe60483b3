/*
 * Marks the presenter as loading whenever invoked; the Disposable argument is not used.
 */
package app.remoteconfig

class MarkLoadingStarted(
    private val presenter: StartupPresenter,
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(signal: io.reactivex.disposables.Disposable) {
        presenter.isLoading = true
    }
}
