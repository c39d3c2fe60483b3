/*
 * Subclasses supply nextBits and nextInt, and nextInt(from, until) builds a uniform value in the
 * half-open range from them. The Default companion forwards all three calls to one shared
 * PlatformRandom.
 */
package random

import java.io.Serializable

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    open fun nextInt(from: Int, until: Int): Int {
        if (!(until > from)) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        val n = until - from

        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) {  // n is a power of 2
                // For n = 8, numberOfLeadingZeros is 28, so bitCount is 3 and nextBits yields
                // 0..7.
                val bitCount = 31 - Integer.numberOfLeadingZeros(n)
                return from + nextBits(bitCount)
            } else {
                while (true) {
                    val bits = nextInt() ushr 1
                    val rem = bits % n
                    // The sum overflows negative only for draws in the top partial block, and
                    // rejecting those keeps remainders unbiased.
                    if (bits - rem + (n - 1) >= 0) {
                        return from + rem
                    }
                }
            }
        } else {
            // The span overflowed Int, so full ints are drawn until one falls inside the range.
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) {
                    return rnd
                }
            }
        }
    }

    companion object Default : RandomBase(), Serializable {
        private val platformRandom = PlatformRandom()
        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)

        override fun nextInt(): Int = platformRandom.nextInt()

        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
    }
}
