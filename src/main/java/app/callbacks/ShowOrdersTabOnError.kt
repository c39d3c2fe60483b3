/*
 * On any error, asks Flutter to show the orders tab and passes the throwable along with the call.
 */
package app.callbacks

import jsbridge.ChannelMethod

class ShowOrdersTabOnError(
    private val fragment: FlutterSingleContainerFragment
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = fragment.singleContainerViewModel
        .sendToFlutter(fragment.flutterEngineHolder, ChannelMethod.SHOW_ORDERS_TAB, e)
}
