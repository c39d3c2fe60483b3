// Stand-in for the Flutter engine's messenger (the engine can't be had and runs no Dart): keeps each channel's
// platform handler and Dart-side handler, and hands a call to the one on the other side, on the caller's thread.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class DartMessenger implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    @Override
    public void deliverToPlatform(String channel, MethodCall call, MethodChannel.Result result) {
        deliver(handlerOf(platformHandlers, channel), call, result);
    }

    @Override
    public synchronized void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    @Override
    public void invokeDart(String channel, MethodCall call, MethodChannel.Result result) {
        deliver(handlerOf(dartHandlers, channel), call, result);
    }

    private synchronized MethodChannel.MethodCallHandler handlerOf(Map<String, MethodChannel.MethodCallHandler> map, String channel) {
        return map.get(channel);
    }

    /** With no handler, or a handler that throws, the caller gets notImplemented or an error, as from the engine. */
    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call, MethodChannel.Result result) {
        // Calls and results pass as objects with no codec, so the handler gets the caller's own
        // MethodCall.
        MethodChannel.Result reply = result != null ? result : new MethodChannel.Result() {
            @Override public void success(Object value) { }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            // A handler may reply more than once here; Flutter's reply throws on a second
            // submission.
            handler.onMethodCall(call, reply);
        } catch (RuntimeException e) {
            // Details are null here; Flutter's channel also sends the stack trace.
            reply.error("error", e.getMessage(), null);
        }
    }
}
