/*
 * Saves an auth result's member ID to the session and its sub through saveSub, which emits a
 * linkage event only for a non-empty sub.
 */
package app.devices.auth

import com.quamenix.data.devices.entity.DevicesAuthResult

internal class AuthResultHandler(
    private val manager: DevicesAuthRepository
) : Function1<DevicesAuthResult, Unit> {
    override fun invoke(result: DevicesAuthResult) {
        val memberId = result.memberId
        manager.session.setMemberId(memberId)
        val sub = result.sub ?: ""
        DevicesAuthRepository.saveSub(manager, sub)
    }
}
