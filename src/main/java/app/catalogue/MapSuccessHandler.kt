/*
 * Replies to the Flutter callback with the result cast to a map. A non-map value throws
 * ClassCastException before the callback is reached.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class MapSuccessHandler(private val callback: MethodChannel.Result) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        val data = it as Map<*, *>
        callback.success(data)
    }
}
