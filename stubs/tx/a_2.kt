// Stands for Timber (timber.log.Timber and its Forest companion) under the obfuscated name `tx.a_2` / `tx.a_2.a` that another build's files use; hands on to the real one.
package tx

import timber.log.Timber

class a_2 private constructor() {
    companion object a {
        /** d */
        @JvmStatic fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)
    }
}
