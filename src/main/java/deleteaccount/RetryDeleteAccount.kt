package deleteaccount

import kr.l_2

/**
 * Retry hook that re-runs the deletion with the conflict check turned off.
 */
class RetryDeleteAccount(private val useCase: DeleteAccountUseCase) : () -> l_2 {
    override fun invoke(): l_2 = useCase.execute(deletionConflictCheck = false)
}
