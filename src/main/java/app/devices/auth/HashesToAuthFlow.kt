package app.devices.auth

import app.devices.auth.DevicesAuthRepository.TmpData
import io.reactivex.rxjava3.core.Single

/**
 * Calls getAccessToken with the given hashes, then maps the result to TmpData.
 */
class HashesToAuthFlow(
    private val owner: DevicesAuthRepository
) : (Pair<String, String>) -> Single<TmpData> {

    /**
     * Pair order is (login, device), but getAccessToken takes device first.
     */
    override fun invoke(hashes: Pair<String, String>): Single<TmpData> {
        val loginHash  = hashes.first
        val deviceHash = hashes.second
        return owner.api.getAccessToken(deviceHash, loginHash)
            .map(DevicesResultSelector)
            .map(AuthResultToInfo(hashes))
    }
}
