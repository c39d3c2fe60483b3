// Kotlin's Continuation.resumeWith in the form that R8 left it in app.util.DebugLogger, taking the erased Result value
// (the plain value or a core.ResultBox.Failure); hands on to the real one.
package app.util

import core.ResultBox
import kotlin.coroutines.Continuation

/** Resumes with an erased result: a [ResultBox.Failure] resumes with its exception, anything else with the value. */
@Suppress("UNCHECKED_CAST")
internal fun Continuation<*>.resumeWith(value: Any?) {
    val continuation = this as Continuation<Any?>
    continuation.resumeWith(if (value is ResultBox.Failure) Result.failure(value.exception) else Result.success(value))
}
