/*
 * For each event, saves settings with both flags true and then runs an ActionRunnable on the view
 * model.
 */
package app.account

import app.action2.ActionRunnable
import app.settings.SingletonHolder
import util.BooleanParser

class LoginRequestHandler(
    val viewModel: WebBrowserViewModel
) : Function1<SingletonHolder, Unit> {

    override fun invoke(event: SingletonHolder) {
        val observer = io.reactivex.internal.observers.CallbackCompletableObserver(ActionRunnable(viewModel, 26))
        // onErrorComplete turns a failed save into completion, so the ActionRunnable runs either
        // way.
        viewModel.useCase.saveSettings(true, true).onErrorComplete().subscribe(observer)
        BooleanParser.addTo(observer, viewModel.disposables)
    }
}
