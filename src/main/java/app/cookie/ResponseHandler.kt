/*
 * Runs with no input and has a single effect: it emits the page key and the URL as one pair on
 * iqPageKeyEvents, again on every run.
 */
package app.cookie

import home.GlobalNavViewModel
import io.reactivex.functions.Action
import jsbridge.IqPageInfo

/**
 * Runs once the IQ session cookie is saved: hands the page key and the built IQ URL to the view
 * model, whose iqUrlSource opens the IQ window.
 */
class ResponseHandler(
    private val viewModel: GlobalNavViewModel,
    private val pageInfo: IqPageInfo,
    private val iqUrl: String
) : Action {
    override fun run() {
        viewModel.iqPageKeyEvents.emit(Pair(pageInfo.key(), iqUrl))
    }
}
