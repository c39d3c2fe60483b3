package app.devices.auth

import app.devices.auth.DevicesAuthRepository.Companion.saveSub

import app.devices.auth.DevicesAuthRepository.TmpData

/**
 * Persists memberId, sub, login hash and device hash from the [TmpData] to the session.
 */
class AuthSaveHandler(
    private val owner: DevicesAuthRepository
) : (TmpData) -> Unit {

    /**
     * Saves everything from one auth response together, so session hashes match the member id they
     * produced.
     */
    override fun invoke(authInfo: TmpData) {
        owner.session.setMemberId(authInfo.memberId)
        saveSub(owner, authInfo.sub)
        owner.session.setLoginHash(authInfo.loginHash)
        owner.session.setDeviceHash(authInfo.deviceHash)
    }
}
