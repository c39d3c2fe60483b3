/*
 * Static entry point for Java callers that hands the throwable and the default to the
 * toFailureType extension.
 */
package app.catalogue

/** The failure type of an error, as ErrorMapper's toFailureType gives it, for callers that name it so. */
object ErrorResolver {
    @JvmStatic
    fun resolve(e: Throwable, defValue: ErrorInfo.ConnectionState): ErrorInfo.ConnectionState = e.toFailureType(defValue)
}
