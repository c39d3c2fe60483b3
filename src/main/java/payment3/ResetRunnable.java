/*
 * Action that logs that the local reset is complete in mode 0 and does nothing in any other mode.
 */
package payment3;

import logging.Logger2;

public final class ResetRunnable implements io.reactivex.functions.Action {
    public final int mode;

    public ResetRunnable(int i) {
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Logger2.instance.debug("[PaymentDataManager] reset local complete");
                return;
            default:
                return;
        }
    }
}
