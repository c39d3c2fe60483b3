/*
 * Answers an incoming string with a MessageReceiveBusinessModel that says whether the string
 * equals cachedToken. On a mismatch it also starts a separate chain on owner's schedulers that
 * reads the launch count and feeds it to RetryCountHandler, and it stores that subscription with
 * owner.disposables. The model is returned without waiting for that chain.
 */
package app.checkout

import app.onboarding.IndexedFunction
import push.MessageReceiveBusinessModel
import util.BooleanParser
import io.reactivex.internal.operators.completable.CompletableFromUnsafeSource
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class CachedTokenResolver(
    private val cachedToken: String,
    private val owner: PaymentRepository,
    private val deviceId: String
) : (String) -> MessageReceiveBusinessModel {

    override operator fun invoke(it: String): MessageReceiveBusinessModel {
        val resultItem = cachedToken == it
        if (!resultItem) {
            val launchCount = owner.commonPreferencesDataManager.observeLaunchCount().toSingle()
                .subscribeOn(owner.subscribeScheduler)
                .observeOn(owner.observeScheduler)
            // RetryCountHandler gets cachedToken in its deviceId slot, so cachedToken is what
            // reaches loadOfferCode.
            val retryCountUpdate =
                SingleFlatMapCompletable(launchCount, IndexedFunction(RetryCountHandler(owner, cachedToken), 24))
            BooleanParser.addTo(CompletableFromUnsafeSource(retryCountUpdate).subscribe(), owner.disposables)
        }
        return MessageReceiveBusinessModel(resultItem, cachedToken, deviceId)
    }


}
