/*
 * On a redirect, subscribes to the order-history fetch with a CallbackConsumer that wraps a
 * LoginRequestHandler. It then passes the redirect's parameter map to sendLoginEvent.
 */
package app.account

import android.net.Uri
import app.search.CallbackConsumer as StoreSelectionAction
import io.reactivex.internal.functions.Functions
import util.BooleanParser

class LoginRedirectHandler(
    val viewModel: WebBrowserViewModel
) : WebBrowserViewModel.RedirectHandler {

    override fun handle(uri: Uri, map: LinkedHashMap<*, *>) {
        // Errors go to RxJava's ON_ERROR_MISSING consumer. The subscription is passed to
        // BooleanParser.addTo together with the view model's disposables.
        BooleanParser.addTo(
            viewModel.useCase.fetchOrderHistory().subscribe(
                StoreSelectionAction(LoginRequestHandler(viewModel), 6),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ),
            viewModel.disposables
        )
        // The cast is unchecked because of type erasure, so an entry that is not a String fails
        // only where it is read as one.
        @Suppress("UNCHECKED_CAST")
        viewModel.useCase.sendLoginEvent(map as LinkedHashMap<String, String>)
    }
}
