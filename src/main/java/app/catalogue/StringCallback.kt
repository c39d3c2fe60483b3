/*
 * Returns a non-null string as the success result of a Flutter method call.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class StringCallback(private val callback: MethodChannel.Result) : Function1<String, Unit> {
    override fun invoke(value: String) {
        callback.success(value)
    }
}
