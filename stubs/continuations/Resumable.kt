// Kotlin's Continuation in the form that R8 left in app.util.DebugLogger, where the Result inline class is erased: a
// resumed value is the plain value or a core.ResultBox.Failure.
package continuations

import kotlin.coroutines.CoroutineContext

interface Resumable<in T> {
    val context: CoroutineContext

    fun resumeWith(value: Any?)
}
