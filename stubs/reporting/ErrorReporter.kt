// Stands for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics) under the name
// reporting.ErrorReporter; hands on to the crash stand-in crash.CrashReporter (reports go to the app's log).
package reporting

import crash.CrashReporter

class ErrorReporter private constructor(private val real: CrashReporter) {
    /** recordException */
    fun reportError(throwable: Throwable) = real.recordException(throwable)

    /** recordException */
    fun report(throwable: Throwable) = real.recordException(throwable)

    companion object {
        @JvmStatic fun getInstance(): ErrorReporter = ErrorReporter(CrashReporter.getInstance())
    }
}
