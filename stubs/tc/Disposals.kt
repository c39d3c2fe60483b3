// RxKotlin 3's addTo (io.reactivex.rxjava3.kotlin) under the obfuscated name tc.q: adds the disposable to the container.
package tc

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.DisposableContainer

/** addTo */
fun Disposable.q(container: DisposableContainer): Boolean = container.add(this)
