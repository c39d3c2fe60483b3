/*
 * Turns a FragmentResultListener callback into a call to a no-argument Function0. The result key
 * is required to be non-null and the Bundle is ignored, so the listener learns only that a result
 * arrived. Kinds 0, 1 and 2 behave the same way and tolerate a missing listener; any other kind
 * requires one.
 */
package dialog;

import android.os.Bundle;
import androidx.fragment.app.FragmentResultListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentResultAdapter implements FragmentResultListener {
    public final int kind;
    public final Function0 listener;

    /**
     * Takes the kind first and the listener second. A null listener is allowed here and is checked
     * only when a result arrives.
     */
    public FragmentResultAdapter(int i, Function0 function0) {
        this.kind = i;
        this.listener = function0;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            // A null listener makes these kinds do nothing. The key is still checked first, so a
            // null key throws even when there is no listener.
            case 0:
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Function0 function0 = this.listener;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Function0 function02 = this.listener;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Function0 function03 = this.listener;
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
            // Unlike the other kinds, this branch checks the listener before the key. A null
            // listener throws NullPointerException, so there is no silent no-op here.
            default:
                Function0 function04 = this.listener;
                Intrinsics.checkNotNullParameter(function04, "$onClickImage");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                function04.invoke();
                return;
        }
    }
}
