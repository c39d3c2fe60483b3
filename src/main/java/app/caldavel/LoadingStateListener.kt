/*
 * On false, sets the view model's isLoading to true and emits showAddedMessage. A true value
 * changes nothing.
 */
package app.caldavel

import app.settings.SingletonHolder

internal class LoadingStateListener(private val viewModel: CaldaVelViewModel) : (Boolean) -> Unit {

    override operator fun invoke(isLoading: kotlin.Boolean) {
        if (!isLoading) {
            viewModel.isLoading.set(true)
            viewModel.showAddedMessage.onNext(SingletonHolder.instance)
        }
    }
}
