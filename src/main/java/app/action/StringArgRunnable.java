package app.action;

import io.reactivex.functions.Action;
import ts.i_2;

/**
 * Stores the captured string into the account field chosen by index; any index of 4 or more writes
 * the member id.
 */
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
        switch (i) {
            case 0:
                i_2.f(appSessionStateImpl, "this$0");
                // Each case checks the captured string for null under its own parameter name
                // before storing it, so a null argument fails here instead of reaching the
                // account.
                i_2.f(str, "$basketId");
                appSessionStateImpl.account.setBasketId(str);
                return;
            case 1:
                i_2.f(appSessionStateImpl, "this$0");
                i_2.f(str, "$eTag");
                appSessionStateImpl.account.setETag(str);
                return;
            case 2:
                i_2.f(appSessionStateImpl, "this$0");
                i_2.f(str, "$email");
                appSessionStateImpl.account.setEmail(str);
                return;
            case 3:
                i_2.f(appSessionStateImpl, "this$0");
                i_2.f(str, "$sub");
                appSessionStateImpl.account.setSub(str);
                return;
            default:
                i_2.f(appSessionStateImpl, "this$0");
                i_2.f(str, "$memberId");
                appSessionStateImpl.account.setMemberId(str);
                return;
        }
    }
}
