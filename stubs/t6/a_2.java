// Compile-only stand-in for library-internal code: Guava's MathPreconditions (u is checkNonNegative).
package t6;

public final class a_2 {
    private a_2() {
    }

    public static long u(String role, long x) {
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
        return x;
    }
}
