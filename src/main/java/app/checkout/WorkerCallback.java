/*
 * Completable source whose subscribe always fails: the observer first gets an already-disposed
 * disposable, then an IllegalStateException carrying the text of a newly built failure worker
 * result.
 */
package app.checkout;

import androidx.work.ListenableWorker;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposables;

public final class WorkerCallback implements CompletableSource {
    public final int kind;

    public WorkerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void subscribe(CompletableObserver result) {
        switch (this.kind) {
            case 0:
            default:
                // The constructed failure result is delivered to the observer as an error for
                // any kind.
                ListenableWorker.Result failure = new ListenableWorker.Result.Failure();
                // onSubscribe must come before onError under the RxJava observer contract, and a
                // disposed handle tells the observer there is nothing left to cancel.
                result.onSubscribe(Disposables.disposed());
                result.onError(new IllegalStateException(failure.toString()));
                return;
        }
    }
}
