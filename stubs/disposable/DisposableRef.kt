// Stands for RxJava 2's disposable holder (io.reactivex.internal.disposables.SequentialDisposable, with
// Disposables.empty() as empty()) under the renamed name disposable.DisposableRef; hands on to RxJava's DisposableHelper.
package disposable

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** Holds one subscription; dispose() disposes it, and whatever is set in afterwards. */
class DisposableRef(initial: Disposable?) : AtomicReference<Disposable>(initial), Disposable {

    /**
     * Lacks SequentialDisposable's update and replace, leaving only AtomicReference's setters.
     */
    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = DisposableHelper.isDisposed(get())

    companion object {
        /** A holder of nothing to dispose yet. */
        @JvmStatic
        fun empty(): DisposableRef = DisposableRef(Disposables.empty())
    }
}
