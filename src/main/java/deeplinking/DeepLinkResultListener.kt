/*
 * Receives the attribution SDK's deep-link callback. Only for a found link does it subscribe to
 * the activity's store-selection stream, handing each item to a StoreModeResultHandler.
 */
package deeplinking

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.deeplink.StoreModeResultHandler
import io.reactivex.rxkotlin.addTo
import rx.subscribeBy

/** A deep link that the attribution SDK found for this launch opens store mode or home (StoreModeResultHandler) once the activity's remote config is read. */
class DeepLinkResultListener(private val activity: DeepLinkActivity) : DeepLinkListener {
    override fun onDeepLinking(result: DeepLinkResult) {
        // NOT_FOUND and ERROR results stop here, and nothing else happens.
        if (result.status != DeepLinkResult.Status.FOUND) return
        // The subscription joins the activity's disposables, so it is disposed along with them.
        activity.deepLinkViewModel.storeSelectionUseCase.hide()
            .subscribeBy(onNext = StoreModeResultHandler(result, activity))
            .addTo(activity.disposables)
    }
}
