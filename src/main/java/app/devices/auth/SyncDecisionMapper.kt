package app.devices.auth

import io.reactivex.rxjava3.core.Completable

/**
 * Maps the hash change state to the appropriate sync Completable:
 *  - login hash changed  → updateDevicesAuth(session, skipIfNoToken = true)
 *  - device hash changed → getAccessToken(deviceHash, loginHash), then [DeviceSyncAction]
 *  - otherwise           → complete
 *
 * Captures [owner] from the enclosing [DevicesAuthRepository] instance.
 */
class SyncDecisionMapper(
    private val owner: DevicesAuthRepository
) : (Pair<Boolean, Boolean>) -> Completable {

    /**
     * Login-hash change takes precedence; the device-hash branch runs only when the login hash is
     * unchanged.
     */
    override fun invoke(state: Pair<Boolean, Boolean>): Completable {
        val (hasLoginHashChanged, hasDeviceHashChanged) = state

        return when {
            // Login hash changed → redo the devices auth for the session
            hasLoginHashChanged -> owner.updateDevicesAuth(owner.session, skipIfNoToken = true)

            // Device hash changed → fetch a new access token for the current hashes
            hasDeviceHashChanged -> {
                // A session hash or an app version in settings means a freshly built hash;
                // otherwise the stored settings hash must exist, or the !! throws.
                val deviceHash = if (owner.session.getDeviceHash() != null) {
                    owner.buildDeviceHash(null)
                } else {
                    val fromSettings = if (owner.settings.hasAppVersion())
                        owner.buildDeviceHash(null) else
                        owner.settings.getDeviceHash()!!
                    fromSettings
                }
                // Throws if the session has no login hash when the device hash changes.
                val loginHash = owner.session.getLoginHash()!!

                // The new hash is passed along so DeviceSyncAction stores it only after the token
                // call succeeds.
                owner.api
                    .getAccessToken(deviceHash, loginHash)
                    .flatMapCompletable(DeviceSyncAction(owner, deviceHash))
            }

            // Nothing changed — no-op
            else -> Completable.complete()
        }
    }
}
