// Stand-in for the Flutter embedding's BinaryMessenger (the engine can't be had and runs no Dart). Calls are
// routed by channel name in process, with no codec: the platform side sets handlers, the Dart side is played
// by a caller (a test or the start command) through deliverToPlatform and setDartHandler.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or, with null, clears) the platform handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from the Dart side: reaches the platform handler of the channel; with none, answers notImplemented. */
    void deliverToPlatform(String channel, MethodCall call, MethodChannel.Result result);

    /** Sets the handler that plays the Dart side of a channel. */
    void setDartHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call from the app to the Dart side: reaches the Dart handler of the channel; with none, answers notImplemented. */
    void invokeDart(String channel, MethodCall call, MethodChannel.Result result);
}
