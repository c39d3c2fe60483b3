// Stands for Timber (timber.log.Timber and its Forest companion) under the obfuscated name `ts.a_2` / `ts.a_2.a` that one file of another build uses; hands on to the real one.
package ts

import timber.log.Timber

class a_2 private constructor() {
    companion object a {
        /** e(Throwable) */
        @JvmStatic fun h(t: Throwable?) = Timber.e(t)
    }
}
