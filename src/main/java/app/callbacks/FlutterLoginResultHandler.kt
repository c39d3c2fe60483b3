/*
 * Answers a Flutter method-channel call with the outcome of a login or registration.
 */
package app.callbacks

import io.flutter.plugin.common.MethodChannel
import jsbridge.ChannelMethod
import jsbridge.FeatureType

class FlutterLoginResultHandler(
    private val fragment: FlutterSingleContainerFragment,
    private val isRegister: Boolean,
    private val result: MethodChannel.Result,
    private val errorCode: String
) : (Boolean) -> Unit {
    override fun invoke(succeed: Boolean) {
        if (succeed) {
            // Only when the route starts with the membership route, ignoring case, is Flutter also
            // sent REGISTER_SUCCESS or LOGIN_SUCCESS, chosen by isRegister.
            if (fragment.routeArgument
                    .startsWith(FeatureType.MEMBERSHIP.route, ignoreCase = true)
            ) {
                val channelMethod = if (isRegister) ChannelMethod.REGISTER_SUCCESS else ChannelMethod.LOGIN_SUCCESS
                fragment.singleContainerViewModel
                    .sendToFlutter(fragment.flutterEngineHolder, channelMethod)
            }
            result.success(null)
        } else {
            // Failure reports the caller-supplied errorCode with no message or details.
            result.error(errorCode, null, null)
        }
    }
}
