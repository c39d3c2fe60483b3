/*
 * Caches a non-empty token on the owner and signals hasDeviceFlag even when empty.
 */
package app.devices.auth

class NonEmptyStringHandler(
    private val owner: DevicesAuthRepository
) : (String) -> Unit {
    override fun invoke(token: String) {
        if (token.isNotEmpty()) {
            owner.cachedToken = token
        }
        owner.hasDeviceFlag.onNext(true)
    }
}
