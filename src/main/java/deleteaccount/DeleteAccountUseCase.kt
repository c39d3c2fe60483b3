/*
 * Deletes the stored member's account and wraps the request with withDevicesCompletable, handing
 * it RetryDeleteAccount so a retry re-runs execute with the conflict check off.
 */
package deleteaccount

import app.action.AccountPrefs
import app.devices.auth.AuthStateSource
import app.response.withDevicesCompletable
import io.reactivex.Completable

class DeleteAccountUseCase(
        private val repository: DeleteAccountService,
        private val resultMapper: AuthStateSource,
        private val localeProvider: AccountPrefs
) : DeleteAccountAction {

    override fun execute(deletionConflictCheck: Boolean): Completable = repository
            .deleteAccount(localeProvider.memberId() ?: "")
            .withDevicesCompletable(resultMapper, deletionConflictCheck, RetryDeleteAccount(this))
}
