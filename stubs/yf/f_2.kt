// Stands for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics under its obfuscated name `yf.f_2`; hands on to the real one.
package yf

import com.google.firebase.crashlytics.FirebaseCrashlytics

class f_2 private constructor(private val real: FirebaseCrashlytics) {
    /** The core the instance hands on to (field a): d is setCustomKey there too. */
    val a = Core(real)

    class Core(private val real: FirebaseCrashlytics) {
        fun d(key: String, value: String) = real.setCustomKey(key, value)
    }

    /** log */
    fun b(message: String) = real.log(message)

    /** recordException */
    fun c(throwable: Throwable) = real.recordException(throwable)

    /** setCustomKey */
    fun d(key: String, value: String) = real.setCustomKey(key, value)

    /**
     * a() makes a new wrapper per call; FirebaseCrashlytics.getInstance() gives one instance.
     */
    companion object {
        /** getInstance */
        @JvmStatic fun a(): f_2 = f_2(FirebaseCrashlytics.getInstance())
    }
}
