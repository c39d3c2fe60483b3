/*
 * Ignores the value it is given and returns Unit; any work happens upstream of this callback.
 */
package app.login

import app.account.WebBrowserViewModel

/**
 * Receives the fetched cart (V1 API only); the fetch itself refreshes the cart, nothing is loaded.
 */
class UriLoadNoOpHandler(private val viewModel: WebBrowserViewModel) : (Any) -> Unit {
    override fun invoke(cart: Any) = Unit
}
