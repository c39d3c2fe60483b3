package app.checkout;

import androidx.work.ListenableWorker;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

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
                // The constructed result object is discarded, so this callback has no effect for
                // any kind or result.
                new ListenableWorker.Result.Failure();
                return;
        }
    }
}
