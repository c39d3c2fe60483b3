/*
 * Rx Action that clears one field of the session account by index: it writes an empty string to
 * the basket id, email or sub, or clears the cart count.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ResetActionRunnable implements Action {
    public final int index;
    public final AppSessionStateImpl host;

    public ResetActionRunnable(AppSessionStateImpl appSessionStateImpl, int i) {
        this.index = i;
        this.host = appSessionStateImpl;
    }

    @Override
    public final void run() {
        int i = this.index;
        AppSessionStateImpl appSessionStateImpl = this.host;
        // Indexes 0 to 2 are fixed; any other index resets the sub.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                // An empty string is written rather than null, and ValueLookupCallable index 0
                // likewise turns a null basket id into an empty one.
                appSessionStateImpl.account.setBasketId("");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                appSessionStateImpl.account.clearCartCount();
                // Emitting 0 after the clear keeps cartCountSubject matching the account;
                // ValueLookupCallable index 4 feeds the same stream.
                appSessionStateImpl.cartCountSubject.onNext(0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                appSessionStateImpl.account.setEmail("");
                return;
            default:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                appSessionStateImpl.account.setSub("");
                return;
        }
    }
}
