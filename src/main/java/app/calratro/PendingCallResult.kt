/*
 * Receives Flutter's reply to a host-initiated call. Every outcome logs and then calls
 * ChannelMethodRunner.onCallFinished, which drops the finished call from the channel's queue and
 * reads the next one's lazyValue, so the queue advances even on errors.
 */
package app.calratro

import jsbridge.ChannelMethod
import jsbridge.FlutterChannel
import io.flutter.plugin.common.MethodChannel
import timber.log.Timber

class PendingCallResult(val method: ChannelMethod, val channel: FlutterChannel, val runner: ChannelMethodRunner, val onComplete: (() -> Unit)?) : MethodChannel.Result {
    override fun error(errorCode: String, details: String?, errorDetails: Any?) {
        Timber.tag("flutter-android"); Timber.d("ChannelMethodRunner: pending call ${method.methodName} on Channel ${channel.channelName} failed. \n Error message: $details")
        ChannelMethodRunner.onCallFinished(runner, channel)
    }
    override fun notImplemented() {
        Timber.tag("flutter-android"); Timber.d("ChannelMethodRunner: pending call ${method.methodName} on Channel ${channel.channelName} failed with not implemented exception")
        ChannelMethodRunner.onCallFinished(runner, channel)
    }
    override fun success(result: Any?) {
        Timber.tag("flutter-android"); Timber.d("ChannelMethodRunner: pending call ${method.methodName} on Channel ${channel.channelName} succeeded.")
        ChannelMethodRunner.onCallFinished(runner, channel)
        // onComplete runs only on success, and only after the queue has already moved on.
        onComplete?.invoke()
    }
}
