/*
 * Ignores the attempt value; returns a Single running StateCallable(owner, 6) on subscription.
 */
package app.devices.auth

import io.reactivex.rxjava3.core.Single

class RetryDelayMapper(
    private val owner: DevicesAuthRepository
) : (Long) -> Single<Any> {
    override fun invoke(attempt: Long): Single<Any> {
        return Single.fromCallable(StateCallable(owner, 6))
    }
}
