// A logging call of the consent SDK (the vendor SDK under com.lansano) that R8 outlined, under the name that
// app.util.DebugLogger calls: the message with the error's, through the SDK's logger.
package common

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object Outlined {
    fun logError(message: String, error: Throwable, tag: String, level: Int) {
        OTLogger.b(level, tag, message + error.message)
    }
}
