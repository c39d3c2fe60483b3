/*
 * Adapts a Flutter MethodCall and its MethodChannel.Result to ResultWrapper. Arguments and the
 * method name are read straight from the call. Outcomes go through an inner adapter that forwards
 * successes unchanged and reports every error under the fixed code sqlite_error.
 */
package result.channel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public final class FlutterMethodCall extends ResultWrapper {

    public final class FlutterResultAdapter implements ResultSink {

        public final MethodChannel.Result delegate;

        public FlutterResultAdapter(MethodChannel.Result delegate) {
            this.delegate = delegate;
        }

        @Override
        public void success(Serializable result) {
            delegate.success(result);
        }

        @Override
        public void error(String message, HashMap details) {
            // The fixed code fills the code slot, and the caller's message and details fill the
            // other two.
            delegate.error("sqlite_error", message, details);
        }

    }

    public final MethodCall call;

    public final FlutterResultAdapter result;

    public FlutterMethodCall(MethodCall call, MethodChannel.Result delegate) {
        this.call = call;
        this.result = new FlutterResultAdapter(delegate);
    }

    @Override
    public <T> T getArgument(String key) {
        return call.argument(key);
    }

    @Override
    public String getMethod() {
        return call.method;
    }

    @Override
    public boolean hasTransactionId() {
        // Arguments may be a Map or a JSONObject, and both are checked for the transactionId key.
        // Null counts as no transaction id, while any other type throws ClassCastException instead
        // of returning false.
        Object arguments = call.arguments;
        if (arguments == null) {
            return false;
        }

        if (arguments instanceof Map) {
            return ((Map) arguments).containsKey("transactionId");
        }

        if (arguments instanceof JSONObject) {
            return ((JSONObject) arguments).has("transactionId");
        }

        throw new ClassCastException();
    }

    @Override
    public ResultSink sink() {
        return result;
    }

}
