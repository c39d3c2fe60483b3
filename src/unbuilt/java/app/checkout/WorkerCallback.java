package app.checkout;

import androidx.work.ListenableWorker;
import dr.d_2;
import dr.f_2;

public final class WorkerCallback implements f_2 {
    public final int kind;

    public WorkerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void b(d_2 result) {
        switch (this.kind) {
            case 0:
            default:
                // The constructed result object is discarded, so this callback has no effect for
                // any kind or result.
                new ListenableWorker.a_2.a_3();
                return;
        }
    }
}
