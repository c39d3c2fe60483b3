package app.calratro

import jsbridge.ChannelMethod
import jsbridge.FlutterChannel

/**
 * Deferred call that sends one method to the Dart side when invoked, reporting its outcome through
 * a PendingCallResult bound to the same runner and channel.
 */
class InvokeChannelMethod(val engine: EngineBindings, val method: ChannelMethod, val arguments: Any?, val channel: FlutterChannel, val runner: ChannelMethodRunner, val onComplete: (() -> Unit)?) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        val pendingCall = PendingCallResult(method, channel, runner, onComplete)
        pw.a_2.a.k("flutter-android"); pw.a_2.a.b("EngineBindings::invokeChannelMethod ${method.methodName} params $arguments")
        // The when must cover every FlutterChannel; a new channel value needs its own
        // MethodChannel here.
        when (channel) {
            FlutterChannel.FLUTTER_MAIN_CHANNEL -> engine.mainChannel
            FlutterChannel.FLUTTER_FIREBASE_CRASHLYTICS_CHANNEL -> engine.crashlyticsChannel
        }.invokeMethod(method.methodName, arguments, pendingCall)
    }
}
