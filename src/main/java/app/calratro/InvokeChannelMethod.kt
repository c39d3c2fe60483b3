/*
 * Sends one queued call to Flutter when invoked. It picks the engine's main or crashlytics
 * MethodChannel by channel and passes a PendingCallResult, which later advances the runner's queue
 * and, on success, runs onComplete.
 */
package app.calratro

import jsbridge.ChannelMethod
import jsbridge.FlutterChannel
import timber.log.Timber

class InvokeChannelMethod(val engine: EngineBindings, val method: ChannelMethod, val arguments: Any?, val channel: FlutterChannel, val runner: ChannelMethodRunner, val onComplete: (() -> Unit)?) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val pendingCall = PendingCallResult(method, channel, runner, onComplete)
        Timber.tag("flutter-android"); Timber.d("EngineBindings::invokeChannelMethod ${method.methodName} params $arguments")
        when (channel) {
            FlutterChannel.FLUTTER_MAIN_CHANNEL -> engine.mainChannel
            FlutterChannel.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL -> engine.crashlyticsChannel
        }.invokeMethod(method.methodName, arguments, pendingCall)
    }
}
