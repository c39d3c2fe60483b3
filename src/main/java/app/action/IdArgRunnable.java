/*
 * Rx Action that stores one captured string in a settings store, with index picking the target,
 * and a ResultTask whose call hands back that same string. Every branch null-checks the string
 * before using it, so a null value throws in run but is simply returned by call. Index 2 is the
 * only branch that publishes to stringSubject rather than writing through the delegate.
 */
package app.action;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class IdArgRunnable implements Action, completables.ResultTask {
    public final int index;
    public final SettingsStore host;
    public final String value;

    public IdArgRunnable(SettingsStore settingsStore, String str, int i) {
        this.index = i;
        this.host = settingsStore;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.index;
        String str = this.value;
        SettingsStore host = this.host;
        // Indexes 0 to 4 each pick a branch; any other index, for example 5 or -1, falls to the
        // default and sets the offer code.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(str, "$id");
                // saveCategory keeps the device's push token (the start's token fetch and FcmWorker hand it here), where
                // the start's FCM registration reads it (getFcmToken).
                host.delegate.setFcmToken(str);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(str, "$id");
                host.delegate.setCategory(str);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(str, "$id");
                host.stringSubject.c(str);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The name passed to the null check only labels the exception message; the value
                // is the same captured string used by the other branches.
                Intrinsics.checkNotNullParameter(str, "$selectedData");
                host.delegate.setPushToken(str);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(str, "$token");
                host.delegate.setAdsId(str);
                return;
            default:
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(str, "$id");
                host.delegate.setOfferCode(str);
                return;
        }
    }

    /** The two-step load's result: the id that the action was given. */
    @Override
    public final Object call() {
        // Returns the string even if run never ran, since it is just the captured field.
        return this.value;
    }
}
