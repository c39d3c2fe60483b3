package app.devices.auth

import app.devices.auth.DevicesAuthRepository.Companion.saveSub

import com.quamenix.data.devices.entity.DevicesAuthResult

/**
 * Persists memberId, sub, and sets the login flag from the auth result.
 */
class AuthResultHandler2(
    private val owner: DevicesAuthRepository
) : (DevicesAuthResult) -> Unit {

    /**
     * Missing sub is stored as an empty string; the login flag is set last, after member id and
     * sub.
     */
    override fun invoke(result: DevicesAuthResult) {
        owner.session.setMemberId(result.memberId)
        saveSub(owner, result.sub ?: "")
        owner.prefs.setLoginFlag()
    }
}
