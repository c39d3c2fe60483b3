/*
 * Adapts a Kotlin Function0 to VoidAction: execute calls the function, and equals and hashCode
 * follow the wrapped function, so two adapters over equal functions compare equal.
 */
package balloon

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a [VoidAction].
 */
internal class VoidActionAdapter(val function: Function0<*>) : VoidAction, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun execute() {
        function()
    }

    override fun equals(other: Any?): Boolean =
        other is VoidAction && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
