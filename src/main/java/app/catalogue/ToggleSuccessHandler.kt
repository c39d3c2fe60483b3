/*
 * Replies to the Flutter callback with the result cast to Boolean. A non-boolean value throws
 * ClassCastException before the reply.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class ToggleSuccessHandler(private val callback: MethodChannel.Result) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        val data = it as Boolean
        callback.success(data)
    }
}
