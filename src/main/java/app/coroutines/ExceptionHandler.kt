/*
 * Declares a coroutine-context element, found through its companion Key, that is handed an
 * exception together with the context it arose in.
 */
package app.coroutines

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ExceptionHandler : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(context: CoroutineContext, exception: Throwable)
}
