package app.devices.auth

import app.devices.auth.DevicesAuthRepository.Companion.saveSub
import com.quamenix.data.devices.entity.Devices
import io.reactivex.rxjava3.core.Completable

/**
 * Action called after a successful device hash refresh.
 * Resolves the saved device hash, updates session and prefs, then clears settings.
 */
class DeviceSyncAction(
    private val owner: DevicesAuthRepository,
    private val pendingHash: String
) : (Devices) -> Completable {

    /**
     * The old hash is read before being overwritten with pendingHash, so the previous value can
     * still be published.
     */
    override fun invoke(devices: Devices): Completable {
        // Resolve the saved hash (session first, then settings)
        val savedHash = owner.session.getDeviceHash()
            ?: owner.settings.getDeviceHash()

        owner.session.setDeviceHash(pendingHash)

        // Publish the saved hash and hand it to prefs
        if (savedHash != null) {
            owner.memberIdState.onNext(savedHash)
            owner.prefs.setOldDeviceHash(savedHash)
        }

        val sub = devices.result.sub
        saveSub(owner, sub ?: "")

        // Set member id from response
        owner.session.setMemberId(devices.result.memberId)

        // Clears settings only after the hash has been read from them and the session is updated.
        owner.settings.clearAll()

        return Completable.complete()
    }
}
