// Stands for Timber (timber.log.Timber and its Forest companion) under its obfuscated name `pw.a_2` / `pw.a_2.a`; hands on to the real one.
package pw

import timber.log.Timber

class a_2 private constructor() {
    companion object a {
        /** d */
        @JvmStatic fun b(message: String?, vararg args: Any?) = Timber.d(message, *args)

        /** e */
        @JvmStatic fun c(message: String?, vararg args: Any?) = Timber.e(message, *args)

        /** w(Throwable) */
        @JvmStatic fun d(t: Throwable?) = Timber.w(t)

        /** e */
        @JvmStatic fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

        /** i */
        @JvmStatic fun g(message: String?, vararg args: Any?) = Timber.i(message, *args)

        /** w */
        @JvmStatic fun h(message: String?, vararg args: Any?) = Timber.w(message, *args)

        /** w */
        @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.w(message, *args)

        /** e(Throwable) */
        @JvmStatic fun j(t: Throwable?) = Timber.e(t)

        /** tag: the tag of the next call */
        @JvmStatic fun k(tag: String): Timber.Tree = Timber.tag(tag)
    }
}
