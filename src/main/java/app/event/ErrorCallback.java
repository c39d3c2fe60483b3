/*
 * Callback that receives the exception from a failed operation.
 */
package app.event;

public interface ErrorCallback {
    void onError( Exception exception);
}
