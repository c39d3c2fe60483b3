/*
 * Supplier that returns a success worker result on every get(); kind is stored, but every value,
 * zero or not, reaches the same branch.
 */
package app.checkout;

import androidx.work.ListenableWorker;
import io.reactivex.rxjava3.functions.Supplier;

public final class WorkerResultSupplier implements Supplier<ListenableWorker.Result> {
    public final int kind;

    public WorkerResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final ListenableWorker.Result get() {
        switch (this.kind) {
            case 0:
            default:
                return ListenableWorker.Result.success();
        }
    }
}
