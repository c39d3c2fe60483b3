/*
 * Supplies a fresh deletion Completable, always with deletionConflictCheck false.
 */
package deleteaccount

import io.reactivex.Completable

class RetryDeleteAccount(private val useCase: DeleteAccountUseCase) : () -> Completable {
    override fun invoke(): Completable = useCase.execute(deletionConflictCheck = false)
}
