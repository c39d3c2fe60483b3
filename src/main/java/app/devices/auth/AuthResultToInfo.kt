package app.devices.auth

import com.quamenix.data.devices.entity.DevicesAuthResult
import app.devices.auth.DevicesAuthRepository.TmpData

/**
 * Maps the auth result (plus the previously computed hashes) into a [TmpData].
 */
class AuthResultToInfo(
    private val hashes: Pair<String, String>
) : (DevicesAuthResult) -> TmpData {

    /**
     * Pairs the hashes sent with the server result; first is the login hash, second the device
     * hash. Null sub becomes empty.
     */
    override fun invoke(result: DevicesAuthResult): TmpData {
        return TmpData(
            loginHash = hashes.first,
            deviceHash = hashes.second,
            memberId = result.memberId,
            sub = result.sub ?: ""
        )
    }
}
