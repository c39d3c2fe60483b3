package app.devices.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Error handler for the uid migration.
 * Retries the auth flow when the error is a devices-not-found error;
 * propagates other errors unchanged.
 */
class AuthErrorHandler(
    private val owner: DevicesAuthRepository,
    private val hashes: Pair<String, String>
) : (Throwable) -> Completable {

    /**
     * Only devices-not-found errors with the login-hash check are recovered by rerunning the flow
     * with the same hashes; everything else fails the chain.
     */
    override fun invoke(error: Throwable): Completable {
        return if (DevicesAuthRepository.isDevicesNotFound(isChannelUidMigration = true, error = error)) {
            Completable.fromSingle(
                owner.authorizeWithHashes(Single.just(Pair(hashes.first, hashes.second)))
            )
        } else {
            Completable.error(error)
        }
    }
}
