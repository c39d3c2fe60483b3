/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer by passing each accepted value
 * straight to it. Kinds 0 through 3 and any other value all run identical code, so kind does not
 * change behaviour.
 */
package app.webview;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 action;

    public ConsumerAdapter(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 action = this.action;
        int noFlags;
        switch (kind) {
            case 0:
            default:
                noFlags = WebFragment2.NO_FLAGS;
                // A null action fails here with Kotlin's null-parameter exception before anything
                // is invoked; exceptions thrown by the action propagate out of accept to the
                // caller.
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            case 1:
                noFlags = WebFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            case 2:
                noFlags = WebFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
            case 3:
                noFlags = WebFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke(value);
                return;
        }
    }
}
