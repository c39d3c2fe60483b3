package app.devices.auth

import com.quamenix.data.devices.entity.DevicesAuthResult
import io.reactivex.rxjava3.core.Single

/**
 * Migrates the channel uid for the given hashes, then fetches the access token
 * and maps it to its [DevicesAuthResult].
 *
 * @param owner      DevicesAuthRepository instance
 * @param sessionKey saved id passed to the uid migration
 */
class HashesToLoginSingle(
    private val owner: DevicesAuthRepository,
    private val sessionKey: String
) : (Pair<String, String>) -> Single<DevicesAuthResult> {
    override fun invoke(hashes: Pair<String, String>): Single<DevicesAuthResult> {
        val login      = hashes.first
        val device     = hashes.second
        val savedId    = sessionKey
        // Order matters: migration (or its retry on devices-not-found) must complete before the
        // access token is requested with the same hashes.
        return owner.api.migrateChannelUid(device, login, savedId)
            .onErrorResumeNext(AuthErrorHandler(owner, hashes))
            .doOnComplete(HashesRunnable(owner, hashes, 0))
            .doOnComplete(HashesRunnable(owner, hashes, 1))
            .andThen(owner.api.getAccessToken(device, login))
            .map(ResultGetter)
    }
}
