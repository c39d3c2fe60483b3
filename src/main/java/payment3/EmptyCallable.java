package payment3;

import java.util.concurrent.Callable;

public final class EmptyCallable implements Callable {
    public final int mode;

    public EmptyCallable(int i) {
        this.mode = i;
    }

    @Override
    public final Object call() {
        // Mode 0 yields an empty string; any other mode returns the main-thread scheduler.
        switch (this.mode) {
            case 0:
                return "";
            default:
                return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        }
    }
}
