// RxJava 2's CallbackCompletableObserver (io.reactivex.internal.observers) under the obfuscated package `jr`.
package jr

typealias e_2 = io.reactivex.internal.observers.CallbackCompletableObserver
