/*
 * Backs BaseRandom with a java.util.Random created lazily for each thread, so threads never share
 * one instance.
 */
package random

import java.util.Random

class PlatformRandom: BaseRandom() {
    override val impl: Random
        get() = implStorage.get()

    private val implStorage = ImplStorage()

    private class ImplStorage: ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
