// Java access to kotlinx.coroutines' internal classes (whose public members Kotlin code outside the library can't reach),
// for the R8-merged copy of its resume path in app.util.DebugLogger: hands on to the real members.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineAccess {
    private CoroutineAccess() {
    }

    /** The undispatched coroutine whose thread context must be restored after resuming, or null. */
    public static Object updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
    }

    /** Restores an undispatched coroutine's saved thread context; true when it was the last one saved. */
    public static boolean clearThreadContext(Object undispatched) {
        return ((kotlinx.coroutines.UndispatchedCoroutine<?>) undispatched).clearThreadContext();
    }
}
