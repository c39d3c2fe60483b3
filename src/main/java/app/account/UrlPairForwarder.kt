/*
 * Re-emits each string pair on headersEvent as a new Pair holding the same two values.
 */
package app.account

internal class UrlPairForwarder(
    val viewModel: WebBrowserViewModel
) : Function1<Pair<String, String>, Unit> {

    override fun invoke(pair: Pair<String, String>) {
        viewModel.headersEvent.onNext(Pair(pair.first, pair.second))
    }
}
