// RxJava 2's io.reactivex.functions.Action (run()) under the obfuscated name callbacks.Action, as the card list's
// TaskRunnable implements it.
package callbacks;

public interface Action extends io.reactivex.functions.Action {
}
