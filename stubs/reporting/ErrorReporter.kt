// Stands for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics) under the name reporting.ErrorReporter; hands on to the real one.
package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorReporter private constructor(private val real: FirebaseCrashlytics) {
    /** recordException */
    fun reportError(throwable: Throwable) = real.recordException(throwable)

    /** recordException */
    fun report(throwable: Throwable) = real.recordException(throwable)

    companion object {
        @JvmStatic fun getInstance(): ErrorReporter = ErrorReporter(FirebaseCrashlytics.getInstance())
    }
}
