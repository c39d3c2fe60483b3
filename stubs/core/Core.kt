// Stand-ins for kotlin-reflect's KotlinReflectionInternalError and kotlin.Result's failure box, under the names
// that the R8-merged app.util.DebugLogger uses.
package core

/** An error in reflection's own workings; [defaults] is the default-argument mask that R8 left in the calls. */
class ReflectionError(message: String, @Suppress("UNUSED_PARAMETER") defaults: Int = 0) : Error(message)

/** A result value that holds either the value itself or a [Failure]. */
class ResultBox private constructor() {
    class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }
}
