// RxJava 3's CompositeDisposable (io.reactivex.rxjava3.disposables) under the obfuscated package `et`.
package et

typealias a_2 = io.reactivex.rxjava3.disposables.CompositeDisposable
typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable
