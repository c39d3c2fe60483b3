/*
 * Returns a possibly null string as a Flutter call's success, and does nothing if there is no
 * result.
 */
package app.catalogue

import io.flutter.plugin.common.MethodChannel

internal class NullableStringCallback(private val callback: MethodChannel.Result?) : Function1<String?, Unit> {
    override fun invoke(value: String?) {
        callback?.success(value)
    }
}
