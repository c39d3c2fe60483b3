// RxJava 2's Completable.subscribe() under the obfuscated name `k`, for the web screens in package app.webview.
package app.webview

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/** subscribe() */
fun Completable.k(): Disposable = subscribe()
