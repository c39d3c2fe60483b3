// RxJava 2's io.reactivex.disposables.CompositeDisposable under the obfuscated package `qs`.
package qs

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
