// RxJava 2's CallbackCompletableObserver (io.reactivex.internal.observers) under the renamed name observers.CallbackObserver.
package observers

typealias CallbackObserver = io.reactivex.internal.observers.CallbackCompletableObserver
