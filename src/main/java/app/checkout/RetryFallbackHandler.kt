/*
 * On failure, registers the device again with false when retry is set. Otherwise it re-emits the
 * same error.
 */
package app.checkout
import io.reactivex.Completable


class RetryFallbackHandler(
    private val owner: PaymentRepository,
    private val deviceId: String,
    private val retry: Boolean
) : (Throwable) -> Completable {

    override operator fun invoke(e: Throwable): Completable {
        return if (retry) {
            owner.registerDevice(deviceId, false)
        } else {
            Completable.error(e)
        }
    }
}
