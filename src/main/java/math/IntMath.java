/*
 * Integer division and base-2 logarithm under a java.math.RoundingMode. divide starts from Java's
 * truncating quotient; when a remainder is left, it decides per mode whether to step one unit away
 * from zero. log2 derives its answer from Integer.numberOfLeadingZeros. Both throw
 * ArithmeticException under UNNECESSARY when the result is inexact.
 */
package math;

import java.math.RoundingMode;

public final class IntMath {
    public static int divide(int dividend, int divisor, RoundingMode mode) {
        // A null mode throws NullPointerException here, before any arithmetic, even when the
        // division would be exact.
        mode.getClass();
        if (divisor != 0) {
            int quotient = dividend / divisor;
            int remainder = dividend - (divisor * quotient);
            // Exact results return here, including Integer.MIN_VALUE / -1, which wraps to
            // MIN_VALUE with remainder 0.
            if (remainder == 0) {
                return quotient;
            }
            // sign is -1 when dividend and divisor have opposite signs and +1 otherwise, so
            // quotient + sign moves away from zero. For example, -7/2 gives quotient -3, remainder
            // -1 and sign -1, so FLOOR returns -4.
            int sign = ((dividend ^ divisor) >> 31) | 1;
            boolean increment = false;
            switch (mode) {
                // remainder is nonzero on this path, so UNNECESSARY always throws here.
                case UNNECESSARY:
                    if (remainder == 0) {
                        increment = true;
                    }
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
                    increment = sign > 0;
                    break;
                case FLOOR:
                    increment = sign < 0;
                    break;
                case HALF_EVEN:
                case HALF_DOWN:
                case HALF_UP:
                    int absRemainder = Math.abs(remainder);
                    // error compares |remainder| with what is left of |divisor|. For 7/2 under
                    // HALF_EVEN, 1 - (2 - 1) = 0 is a tie, and the odd quotient 3 rounds up to 4.
                    int error = absRemainder - (Math.abs(divisor) - absRemainder);
                    if (error != 0) {
                        increment = error > 0;
                    } else if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quotient & 1) != 0)) {
                        increment = true;
                    }
                    break;
                default:
                    throw new AssertionError();
            }
            if (!increment) {
                return quotient;
            }
            return quotient + sign;
        }
        throw new ArithmeticException("/ by zero");
    }

    public static int log2(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException(new StringBuilder(27).append("x (").append(x).append(") must be > 0").toString());
        }
        switch (mode) {
            case UNNECESSARY:
                // Passes only for powers of two, where x & (x - 1) is zero, then falls through to
                // the floor result.
                boolean increment = (x > 0) & ((x & (x - 1)) == 0);
                if (!increment) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // Ceiling via the bit length of x - 1: x = 5 gives 32 - 29 = 3, and x = 1 gives 32
                // - 32 = 0.
                return 32 - Integer.numberOfLeadingZeros(x - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(x);
                return (31 - numberOfLeadingZeros) + (~(~((-1257966797 >>> numberOfLeadingZeros) - x)) >>> 31);
            default:
                throw new AssertionError();
        }
        return 31 - Integer.numberOfLeadingZeros(x);
    }
}
