/*
 * Rx Action that sets one string field of the session account, with index choosing basket id,
 * ETag, email, sub or member id. It writes the same fields that ResetActionRunnable clears and
 * ValueLookupCallable reads, but it publishes to no stream.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class StringArgRunnable implements Action {
    public final int index;
    public final AppSessionStateImpl host;
    public final String value;

    public StringArgRunnable(AppSessionStateImpl appSessionStateImpl, String str, int i) {
        this.index = i;
        this.host = appSessionStateImpl;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.index;
        String str = this.value;
        AppSessionStateImpl appSessionStateImpl = this.host;
        // Each branch null-checks the string before the write, so a null value throws and leaves
        // the account unchanged, while an empty string passes and is stored.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                Intrinsics.checkNotNullParameter(str, "$basketId");
                appSessionStateImpl.account.setBasketId(str);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                Intrinsics.checkNotNullParameter(str, "$eTag");
                appSessionStateImpl.account.setETag(str);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                Intrinsics.checkNotNullParameter(str, "$email");
                appSessionStateImpl.account.setEmail(str);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                Intrinsics.checkNotNullParameter(str, "$sub");
                appSessionStateImpl.account.setSub(str);
                return;
            // Any index above 3, or a negative one, sets the member id.
            default:
                Intrinsics.checkNotNullParameter(appSessionStateImpl, "this$0");
                Intrinsics.checkNotNullParameter(str, "$memberId");
                appSessionStateImpl.account.setMemberId(str);
                return;
        }
    }
}
