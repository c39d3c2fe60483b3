/*
 * A callable that signals a reload by pushing SingletonHolder.instance into the view model's
 * reloadRequests subject.
 */
package app.startup

import app.settings.SingletonHolder

class NotifyReloadAction(
        private val viewModel: StartupViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadRequests.onNext(SingletonHolder.instance)
    }
}
