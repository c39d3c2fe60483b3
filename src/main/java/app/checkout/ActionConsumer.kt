/*
 * Acts as a Completable that never fails: each subscription logs once with kind and then completes
 * at once.
 */
package app.checkout

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger2

/**
 * What FcmWorker resumes with after a failed chat-message load ([kind] 0: with a session key,
 * 1: with the device registration): the failure is logged and the work completes, so the worker
 * reports a result instead of an error.
 */
class ActionConsumer(private val kind: Int) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) {
        Logger2.log("FcmWorker :: message load failed ($kind)")
        // onSubscribe must come before onComplete. An already disposed handle is passed because
        // there is nothing to cancel.
        observer.onSubscribe(Disposable.disposed())
        observer.onComplete()
    }
}
