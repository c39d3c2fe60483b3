/*
 * Replies to the Flutter method-channel callback with the result cast to Boolean. Any other type
 * throws ClassCastException.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class FlagSuccessHandler(
    private val callback: MethodChannel.Result
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        callback.success(it as Boolean)
    }
}
