/*
 * Shows a short toast on the CardSettingFragment's context, with the text chosen by caseId: 0
 * shows the failure text and any other value the error text. It calls Toast directly, so it should
 * run on a thread with a Looper, normally the main thread.
 */
package payment;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastRunnable implements Runnable {
    public final int caseId;
    public final CardSettingFragment owner;

    public ToastRunnable(CardSettingFragment owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Toast.makeText(owner.getContext(), "Failed ", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Toast.makeText(owner.getContext(), "Error ", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
