/*
 * Exact long arithmetic: division under a chosen RoundingMode, binary greatest common divisor, and
 * multiplication that clamps rather than wraps. The methods share no state.
 */
package app.math;

import java.math.RoundingMode;

public final class LongArithmetic {
    public static long divideRounded(long numerator, long denominator, RoundingMode roundingMode) {
        // Throws NullPointerException on a null mode; a zero denominator then fails in the
        // division below.
        roundingMode.getClass();
        long quotient = numerator / denominator;
        long remainder = numerator - (denominator * quotient);
        if (remainder == 0) {
            return quotient;
        }
        // +1 when the exact result is positive, -1 when it is negative
        int signum = (int) (((numerator ^ denominator) >> 63) | 1);
        switch (roundingMode) {
            case UNNECESSARY:
                // Only reached with a nonzero remainder, so this case always throws.
                if (!(remainder == 0)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                // Truncation moved a negative result up: -7/2 gives quotient -3 and remainder -1,
                // so FLOOR returns -4.
                return signum < 0 ? quotient + signum : quotient;
            case UP:
                return quotient + signum;
            case CEILING:
                return signum > 0 ? quotient + signum : quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long absRemainder = Math.abs(remainder);
                // 2|r| - |d| compares the remainder with half the divisor without dividing: 7/2
                // gives 0, a tie, so HALF_UP returns 4, HALF_DOWN 3, and HALF_EVEN 4 because 3 is
                // odd.
                long cmpRemToHalfDivisor = absRemainder - (Math.abs(denominator) - absRemainder);
                return (cmpRemToHalfDivisor == 0 ? roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (1 & quotient) != 0) : cmpRemToHalfDivisor > 0) ? quotient + signum : quotient;
            default:
                throw new AssertionError();
        }
    }

    // Binary GCD of two non-negative values
    public static long gcd(long a, long b) {
        t6.a_2.u("a", a);
        t6.a_2.u("b", b);
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        long oddA = a >> aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        long oddB = b >> bTwos;
        while (oddA != oddB) {
            long delta = oddA - oddB;
            long minDeltaOrZero = (delta >> 63) & delta;
            long absDelta = (delta - minDeltaOrZero) - minDeltaOrZero;
            oddB += minDeltaOrZero;
            // The difference of two odd values is even, so shifting out its zeros keeps oddA odd.
            // gcd(12, 18): oddA 3, oddB 9, delta -6 leaves oddB 3 and oddA 3, giving 3 << 1 = 6.
            oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
        }
        return oddA << Math.min(aTwos, bTwos);
    }

    // Multiplies, clamping to Long.MAX_VALUE or Long.MIN_VALUE on overflow
    public static long multiplySaturated(long a, long b) {
        // Counts the leading sign-bit copies of both operands: above 65 the product surely fits,
        // below 64 it never does.
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        if (numberOfLeadingZeros <= 65) {
            // When the signs differ, the +1 wraps MAX_VALUE to MIN_VALUE.
            long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
            // Needed because -1 * MIN_VALUE wraps to MIN_VALUE, and MIN_VALUE / -1 is MIN_VALUE
            // again, which would pass the check below.
            if ((numberOfLeadingZeros < 64) | (b == Long.MIN_VALUE & a < 0)) {
                return limit;
            }
            long result = a * b;
            if (a != 0 && result / a != b) {
                return limit;
            }
            return result;
        }
        return a * b;
    }
}
