/*
 * Stores each newsletter opt-in value in isLoading. It asks the use case to refresh the linkage
 * state when the value is true or when forceRefresh is set.
 */
package account.settings

import kotlin.jvm.internal.Lambda

class NotifyOnChangeHandler(private val viewModel: SettingsViewModel, private val forceRefresh: Boolean) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        with(viewModel) {
            this.isLoading.set(isLoading)
            if (isLoading || forceRefresh) {
                useCase.refreshLinkageState(true)
            }
        }
    }
}
