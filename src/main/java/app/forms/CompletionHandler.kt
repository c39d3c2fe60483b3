package app.forms

/**
 * Invoked when the registration stream is subscribed.
 */
internal class CompletionHandler(private val viewModel: RegisterCardViewModel) :
    (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(completion: io.reactivex.disposables.Disposable) {
        // Progress is shown as soon as the stream is subscribed.
        viewModel.showProgress()
    }
}
