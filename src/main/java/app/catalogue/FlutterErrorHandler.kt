/*
 * Reports a Throwable's message as a Flutter channel error with an empty code, and does nothing if
 * the result is null.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class FlutterErrorHandler(private val callback: MethodChannel.Result?) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback?.error("", error.message, null)
    }
}
