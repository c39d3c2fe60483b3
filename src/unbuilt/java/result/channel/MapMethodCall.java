/*
 * Represents one call given as a plain map, with the method name stored under the key method. It
 * records its outcome in an inner MapResult instead of sending it anywhere. Callers read the
 * record back by passing a list to addErrorResponse or addSuccessResponse, each of which appends
 * one response map. Each appends only when success is false.
 */
package result.channel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MapMethodCall extends ResultWrapper {

    public final class MapResult implements ResultSink {

        /**
         * The three error fields stay null until error() runs, which always sets the code to
         * sqlite_error.
         */
        public String errorCode;

        public String errorMessage;

        public Object errorDetails;

        public Object result;

        @Override
        public void success(Serializable result) {
            this.result = result;
        }

        @Override
        public void error(String message, HashMap details) {
            this.errorCode = "sqlite_error";
            this.errorMessage = message;
            this.errorDetails = details;
        }

    }

    public final Map<String, Object> arguments;

    /**
     * Set once at construction and never changed by the sink. Both add methods check it and append
     * nothing when it is true.
     */
    public final boolean success;

    public final MapResult result = new MapResult();

    public MapMethodCall(Map<String, Object> arguments, boolean success) {
        this.arguments = arguments;
        this.success = success;
    }

    @Override
    public <T> T getArgument(String key) {
        return (T) arguments.get(key);
    }

    @Override
    public String getMethod() {
        return (String) arguments.get("method");
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean hasTransactionId() {
        return arguments.containsKey("transactionId");
    }

    public void addErrorResponse(ArrayList arrayList) {
        if (!success) {
            HashMap response = new HashMap();
            HashMap error = new HashMap();

            // Builds a map of the form error to {code, message, data}; if error() never ran, all
            // three values are null.
            error.put("code", result.errorCode);
            error.put("message", result.errorMessage);
            error.put("data", result.errorDetails);

            response.put("error", error);
            arrayList.add(response);
        }
    }

    public void addSuccessResponse(ArrayList arrayList) {
        if (!success) {
            HashMap response = new HashMap();

            // Wraps the stored value as result to value, which is null if success() never ran.
            response.put("result", result.result);
            arrayList.add(response);
        }
    }

    @Override
    public ResultSink sink() {
        return result;
    }

}
