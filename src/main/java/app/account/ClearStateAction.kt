/*
 * Each time it is invoked, it emits the SingletonHolder object on the view model's stateSubject.
 */
package app.account

import app.settings.SingletonHolder

internal class ClearStateAction(
    val viewModel: WebBrowserViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.stateSubject.onNext(SingletonHolder)
    }
}
