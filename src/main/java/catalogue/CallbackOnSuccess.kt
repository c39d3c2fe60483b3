/*
 * Used as a single's success handler, so Result.success runs once with the single's value.
 */
package catalogue

import io.flutter.plugin.common.MethodChannel

/**
 * Answers a Flutter call with the value that a single gives.
 */
class CallbackOnSuccess(private val callback: MethodChannel.Result) : (Any) -> Unit {
    override fun invoke(value: Any) {
        callback.success(value)
    }
}
