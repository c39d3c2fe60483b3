/*
 * On a logged-out signal, emits the SingletonHolder instance into the view model's errorSubject; a
 * logged-in signal is ignored.
 */
package app.notifications

import app.settings.SingletonHolder

internal class LoginStateHandler(private val viewModel: NotificationSettingsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            viewModel.errorSubject.emit(SingletonHolder.instance)
        }
    }
}
