// AndroidX Media3's DefaultLoadErrorHandlingPolicy and LoadErrorHandlingPolicy.LoadErrorInfo
// (androidx.media3.exoplayer.upstream) under the obfuscated names a_2 and b_2.c_2; a() is getRetryDelayMsFor.
package androidx.media3.exoplayer.upstream

import java.io.IOException

/** DefaultLoadErrorHandlingPolicy: the retry delay is asked of a(), which by default gives the real policy's delay. */
open class a_2(minimumLoadableRetryCount: Int) : DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {

    /** getRetryDelayMsFor */
    open fun a(loadErrorInfo: b_2.c_2): Long = super.getRetryDelayMsFor(loadErrorInfo.real)

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long =
        a(b_2.c_2(loadErrorInfo))
}

/** LoadErrorHandlingPolicy (only its nested error info is named here). */
class b_2 private constructor() {

    /** LoadErrorInfo: a = exception, b = errorCount. */
    class c_2(val real: LoadErrorHandlingPolicy.LoadErrorInfo) {
        val a: IOException get() = real.exception
        val b: Int get() = real.errorCount
    }
}
