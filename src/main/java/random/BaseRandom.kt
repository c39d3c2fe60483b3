package random

import java.util.Random

abstract class BaseRandom : RandomBase() {
    abstract val impl: Random
    final override fun nextInt(): Int = impl.nextInt()
    /**
     * Keeps the high bitCount bits, so bitCount 3 yields 0..7.
     */
    final override fun nextBits(bitCount: Int): Int {
        // The mask is zero when bitCount is 0, so no bits are returned then
        return (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }
}
