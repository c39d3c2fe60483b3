package payment3;

import java.util.concurrent.Callable;

public final class EmptyCallable implements Callable {
    public final int mode;

    public EmptyCallable(int i) {
        this.mode = i;
    }

    @Override
    public final Object call() {
        // Mode 0 yields an empty string; any other mode returns cr.a_2.a_3.a, after reading
        // cr.a_2.a.
        switch (this.mode) {
            case 0:
                return "";
            default:
                io.reactivex.Scheduler scheduler = cr.a_2.a;
                return cr.a_2.a_3.a;
        }
    }
}
