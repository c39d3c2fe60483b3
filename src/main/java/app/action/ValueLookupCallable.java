/*
 * Callable that reads or clears one piece of session account state by index. Most branches return
 * the account getter's value directly. Index 0 substitutes an empty string for a null basket id,
 * index 2 clears the ETag and returns Unit, and index 4 also republishes the cart count.
 */
package app.action;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class ValueLookupCallable implements Callable {
    public final int index;
    public final AppSessionStateImpl host;

    public ValueLookupCallable(AppSessionStateImpl appSessionStateImpl, int i) {
        this.index = i;
        this.host = appSessionStateImpl;
    }

    @Override
    public final Object call() {
        int i = this.index;
        AppSessionStateImpl host = this.host;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                String basketId = host.account.getBasketId();
                // For example, with no stored basket id this branch returns "", so callers never
                // get null from it.
                return basketId == null ? "" : basketId;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.account.getETag();
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.account.clearETag();
                return kotlin.Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.account.getSessionData();
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Number cartCount = host.account.getCartCount();
                int intValue = cartCount.intValue();
                // Emitted before returning, so observers get the same number the caller does: a
                // count of 3 emits 3 and returns 3.
                host.cartCountSubject.onNext(intValue);
                return cartCount;
            case 5:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.account.getEmail();
            case 6:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.account.getSub();
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                return host.account.getMemberId();
        }
    }
}
