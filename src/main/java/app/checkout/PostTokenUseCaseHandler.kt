/*
 * Logs the incoming string and ignores it otherwise. The returned Completable is owner.postToken
 * called with the stored deviceId.
 */
package app.checkout

import logging.Logger2
import io.reactivex.Completable

class PostTokenUseCaseHandler(
    private val owner: PaymentRepository,
    private val deviceId: String
) : (String) -> Completable {

    override operator fun invoke(it: String): Completable {
        Logger2.log("12 issue: notificationUseCase postMessageToken $it")
        return owner.postToken(deviceId)
    }
}
