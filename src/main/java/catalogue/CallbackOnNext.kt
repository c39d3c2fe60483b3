/*
 * An (Any) -> Unit for stream subscribe that passes each emitted value to Result.success.
 */
package catalogue

import io.flutter.plugin.common.MethodChannel

/**
 * Answers a Flutter call with each value that a stream gives.
 */
class CallbackOnNext(private val callback: MethodChannel.Result) : (Any) -> Unit {
    override fun invoke(value: Any) {
        callback.success(value)
    }
}
