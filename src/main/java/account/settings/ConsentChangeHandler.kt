/*
 * Reacts to each member info update by copying the login state and email into SettingsViewModel
 * and emitting its one-shot events. refresh arms the flags that this handler reads.
 */
package account.settings

import app.settings.SingletonHolder
import kotlin.jvm.internal.Lambda
import member.MemberInfo

class ConsentChangeHandler(private val viewModel: SettingsViewModel) : Lambda<Unit>(1), Function1<MemberInfo, Unit> {
    override fun invoke(info: MemberInfo) {
        // The login state is what gets written to the view model's isLoading field.
        val isLoading = info.isLoggedIn
        with(viewModel) {
            this.isLoading.set(isLoading)
            if (isLoading) {
                userEmail.set(info.email)
                if (sendPending) {
                    emailChangedEvent.onNext(SingletonHolder.instance)
                }
            } else {
                if (refreshPending) {
                    passwordChangedEvent.onNext(SingletonHolder.instance)
                }
                if (sendOnResume) {
                    navigateToLoginEvent.onNext(SingletonHolder.instance)
                }
            }
            // These two flags are reset after every update, so a flag set by refresh fires at most
            // once.
            sendOnResume = false
            sendPending = false
        }
    }
}
