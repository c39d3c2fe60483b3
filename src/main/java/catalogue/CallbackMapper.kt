/*
 * Returns the identity function for any callback and kind, so values reach Flutter unchanged.
 */
package catalogue

import io.flutter.plugin.common.MethodChannel

/**
 * The mapping step before a Flutter call is answered (kind 2: the value goes to Flutter as it is).
 */
object CallbackMapper {
    operator fun invoke(callback: MethodChannel.Result, kind: Int): (Any) -> Any = { it }
}
