/*
 * Calls loadRetryCount with the count plus one, so null gives 1 and 2 gives 3. It then calls
 * loadOfferCode with deviceId, drops both results and passes on only completion or error.
 */
package app.checkout
import io.reactivex.Completable


class RetryCountHandler(
    private val owner: PaymentRepository,
    private val deviceId: String
) : (Int?) -> Completable {

    override operator fun invoke(retryCount: Int?): Completable {
        return when (retryCount) {
            null -> owner.commonPreferencesDataManager.loadRetryCount(1)
            else -> owner.commonPreferencesDataManager.loadRetryCount(retryCount + 1)
        }.ignoreElement().andThen(owner.commonPreferencesDataManager.loadOfferCode(deviceId).ignoreElement())
    }
}
