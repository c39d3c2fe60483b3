/*
 * Divides a long by 1000 under a RoundingMode, with the same truncate-then-adjust scheme as
 * integer division. A nonzero remainder may move the quotient one step away from zero.
 */
package math;

import java.math.RoundingMode;

public final class LongMath {
    public static long divide(long p, RoundingMode mode) {
        mode.getClass();
        long div = p / 1000;
        long rem = p - (1000 * div);
        if (rem == 0) {
            return div;
        }
        boolean increment = false;
        // The divisor is positive, so signum is just the sign of p: -1 for negative values and +1
        // otherwise.
        int signum = ((int) ((p ^ 1000) >> 63)) | 1;
        switch (mode) {
            case UNNECESSARY:
                increment = rem == 0;
                if (!increment) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case UP:
                increment = true;
                break;
            case DOWN:
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long absRem = Math.abs(rem);
                // Tie check against half the divisor: p = 1500 gives rem 500, and 500 - 500 = 0.
                // HALF_EVEN then rounds the odd div 1 up to 2, while HALF_DOWN keeps 1.
                long cmpRemToHalfDivisor = absRem - (Math.abs(1000) - absRem);
                if (cmpRemToHalfDivisor != 0) {
                    increment = cmpRemToHalfDivisor > 0;
                } else if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1 & div) != 0)) {
                    increment = true;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment ? div + ((long) signum) : div;
    }
}
