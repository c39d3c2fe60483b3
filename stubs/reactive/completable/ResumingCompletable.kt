// Stands for RxJava 2's CompletableResumeNext (Completable.onErrorResumeNext) under the renamed name
// `reactive.completable.ResumingCompletable`; hands on to the real operator.
package reactive.completable

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

class ResumingCompletable(
    private val source: CompletableSource,
    private val errorMapper: (Throwable) -> CompletableSource
) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        wrap(source).onErrorResumeNext { errorMapper(it) }.subscribe(observer)
    }
}
