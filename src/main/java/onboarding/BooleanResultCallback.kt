/*
 * Passes a Boolean callback value to a Flutter method-channel result as success.
 */
package onboarding

import io.flutter.plugin.common.MethodChannel

class BooleanResultCallback(val result: MethodChannel.Result) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = result.success(value)
}
