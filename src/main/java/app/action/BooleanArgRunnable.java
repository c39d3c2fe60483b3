/*
 * Rx Action that applies one captured boolean to one of three targets chosen by index: the session
 * account's verified flag, the account's logged-in flag together with the logged-in stream, or a
 * card list view model's feature flag and enable event.
 */
package app.action;

import io.reactivex.functions.Action;
import payment.CardListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanArgRunnable implements Action {
    public final int index;
    public final boolean flag;
    public final Object value;

    public BooleanArgRunnable(int i, Object obj, boolean z) {
        this.index = i;
        this.value = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.index;
        boolean z = this.flag;
        Object obj = this.value;
        // Any index other than 0 or 1 takes the default branch, so value must then be a
        // CardListViewModel or the cast throws ClassCastException.
        switch (i) {
            case 0:
                AppSessionStateImpl host = (AppSessionStateImpl) obj;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.account.setVerified(z);
                return;
            case 1:
                AppSessionStateImpl host2 = (AppSessionStateImpl) obj;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                host2.account.setLoggedIn(z);
                // Sent after the account write, so the account already holds z when the value goes
                // out.
                host2.loggedInSubject.onNext(Boolean.valueOf(z));
                return;
            default:
                CardListViewModel this$0 = (CardListViewModel) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.featureEnabled.set(z);
                this$0.enableEvent.c(Boolean.valueOf(z));
                return;
        }
    }
}
