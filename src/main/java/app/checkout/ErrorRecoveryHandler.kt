/*
 * Maps a failure into a recovery Completable. A 404 ApiException or SpaException that carries the
 * matching error code counts as a device-hash error: the stored chat id is posted again as a
 * token, then terms, cache and offer are cleared. Any other error unregisters the device when
 * retry is set and is passed on unchanged when it is not.
 */
package app.checkout

import app.onboarding.IndexedFunction
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import crash.CrashReporter
import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class ErrorRecoveryHandler(
    private val owner: PaymentRepository,
    private val deviceId: String,
    private val retry: Boolean
) : (Throwable) -> Completable {
    override operator fun invoke(ex: Throwable): Completable {
        val isDeviceHashError = when (ex) {
            is ApiException -> ex.statusCode == 404 && ex.errorCode == "#C-0000-0404"

            is SpaException -> {
                // Every SpaException is logged and recorded with the crash reporter, whether or
                // not it then counts as a device-hash error.
                CrashReporter.getInstance().apply {
                    log("PUT messages/devices/hash returns ${ex.httpStatus}. errorCode: ${ex.errorCode}")
                    recordException(ex)
                }
                ex.httpStatus == 404 && ex.errorCode == 0
            }

            else -> false
        }

        return if (isDeviceHashError) {
            val commonPreferencesDataManager = owner.commonPreferencesDataManager
            // TokenUpdater hands the chat id to owner.postToken, and each clear starts only after
            // the step before it completes.
            SingleFlatMapCompletable(
                commonPreferencesDataManager.observeChatId(),
                IndexedFunction(TokenUpdater(owner), 23)
            )
                .andThen(commonPreferencesDataManager.clearTerms())
                .andThen(commonPreferencesDataManager.clearCache())
                .andThen(commonPreferencesDataManager.clearOffer())
        } else if (retry) {
            owner.unregisterDevice(deviceId, false)
        } else {
            Completable.error(ex)
        }
    }
}
