package app.forms

/**
 * Invoked when the registration stream is subscribed.
 */
internal class CompletionHandler(private val viewModel: RegisterCardViewModel) :
    (er.b_2) -> Unit {

    override fun invoke(completion: er.b_2) {
        // Progress is shown as soon as the stream is subscribed.
        viewModel.showProgress()
    }
}
