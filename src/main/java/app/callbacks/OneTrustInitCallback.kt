/*
 * Relays the result of a consent SDK initialization back to a Flutter method-channel call and logs
 * the response in both cases.
 */
package app.callbacks

import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import io.flutter.plugin.common.MethodChannel
import logging.Logger2

class OneTrustInitCallback(private val result: MethodChannel.Result) : OTCallback {
    override fun onFailure(otErrorResponse: OTResponse) {
        Logger2.debug("oneTrustInitialization onFailure  ${otErrorResponse.responseMessage}")
        Logger2.warn(otErrorResponse.toString())
        // The numeric response code becomes the channel error code as a string, and the response
        // message becomes the error message.
        result.error(
            otErrorResponse.responseCode.toString(),
            otErrorResponse.responseMessage,
            null
        )
    }

    override fun onSuccess(otSuccessResponse: OTResponse) {
        Logger2.debug("oneTrustInitialization onSuccess ${otSuccessResponse.responseData}")
        result.success(null)
    }
}
