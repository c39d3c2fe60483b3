// Stands for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics under its obfuscated name `yf.f_2`; hands
// on to the crash stand-in crash.CrashReporter (reports go to the app's log; nothing is sent).
package yf

import crash.CrashReporter

class f_2 private constructor(private val real: CrashReporter) {
    /** The core the instance hands on to (field a): d is setCustomKey there too. */
    val a = Core(real)

    class Core(private val real: CrashReporter) {
        fun d(key: String, value: String) = real.setCustomKey(key, value)
    }

    /** log */
    fun b(message: String) = real.log(message)

    /** recordException */
    fun c(throwable: Throwable) = real.recordException(throwable)

    /** setCustomKey */
    fun d(key: String, value: String) = real.setCustomKey(key, value)

    companion object {
        /** getInstance */
        @JvmStatic fun a(): f_2 = f_2(CrashReporter.getInstance())
    }
}
