// Stand-in for kotlin-reflect's callers (Caller, CallerImpl.Method, ValueClassAwareCaller), under the names that the
// R8-merged app.util.DebugLogger uses: the types it checks and wraps; nothing in the app calls through one.
package calls

import descriptors.CallableDecl

/** Calls one member: a method, a constructor or a field. */
interface Invoker<out M>

/** An [Invoker] that calls a Java method. */
abstract class MethodInvoker(val method: java.lang.reflect.Method) : Invoker<java.lang.reflect.Method>

/** An [Invoker] for a member whose signature takes or gives inline class values, which it boxes and unboxes. */
class ValueClassInvoker<out M>(
    val caller: Invoker<M>,
    val descriptor: CallableDecl,
    val isDefault: Boolean
) : Invoker<M>
