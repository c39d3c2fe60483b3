/*
 * Turns a pair of hashes into a device-auth result: it updates the login hash, runs a cache task,
 * requests an access token and saves the outcome, with each step starting only after the one
 * before it completes.
 */
package app.devices.auth

import app.account2.CacheUpdateTask
import app.action.AccountReadPrefs
import com.quamenix.data.devices.entity.DevicesAuthResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AuthFlowFactory(
    private val manager: DevicesAuthRepository,
    private val source: AccountReadPrefs,
    private val useSub: Boolean
) : Function1<Pair<String, String>, Single<DevicesAuthResult>> {
    override fun invoke(hashes: Pair<String, String>): Single<DevicesAuthResult> {
        // Both stored hashes are read when the pair arrives; if either is missing, this throws,
        // and flatMap delivers that as an error.
        val memberId = source.getDeviceHash()!!
        val pair = hashes
        val loginHash = source.getLoginHash()!!
        val sub = pair.first
        val newHash = pair.second
        // With useSub, the pair's second value is sent and later saved as the device hash;
        // otherwise the stored device hash is kept.
        val stored = if (useSub) newHash else memberId

        val repo = manager
        val api = repo.api
        val update = api.updateLoginHash(memberId, sub, loginHash)
        val errorHandler = AuthErrorRetryHandler(repo, sub, stored)
        val retry = update.onErrorResumeNext(errorHandler)
        val task = CacheUpdateTask(1, repo, sub)
        val mapped = retry.andThen(Completable.fromAction(task))
        val migrate = api.getAccessToken(stored, sub)
        val updated = mapped.andThen(migrate)
        val saver = DevicesAuthSaver(repo, stored, memberId)
        return updated.map(saver)
    }
}
