// RxJava 2's disposables (io.reactivex.disposables) under the obfuscated package `er`.
package er

typealias a_2 = io.reactivex.disposables.CompositeDisposable
typealias b_2 = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
