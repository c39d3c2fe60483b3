/*
 * Replies to the Flutter callback with the result cast to String. A non-string value throws
 * ClassCastException before the reply.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class StringSuccessHandler(private val callback: MethodChannel.Result) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        val data = it as String
        callback.success(data)
    }
}
