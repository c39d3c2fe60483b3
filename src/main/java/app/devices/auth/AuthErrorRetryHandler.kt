package app.devices.auth

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Error handler used in the access token completable chain.
 * Retries the auth flow when the error is a devices-not-found error;
 * propagates other errors unchanged.
 */
class AuthErrorRetryHandler(
    private val owner: DevicesAuthRepository,
    private val loginHash: String,
    private val deviceHash: String
) : (Throwable) -> Completable {

    override fun invoke(error: Throwable): Completable {
        // Unlike AuthErrorHandler, the devices-not-found check runs without the login-hash check;
        // a match reruns the flow with these hashes.
        return if (DevicesAuthRepository.isDevicesNotFound(isChannelUidMigration = false, error = error)) {
            Completable.fromSingle(
                owner.authorizeWithHashes(Single.just(Pair(loginHash, deviceHash)))
            )
        } else {
            Completable.error(error)
        }
    }
}
