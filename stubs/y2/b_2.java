// Compile-only stand-in for library-internal code: a Media3 value class read by DispatchHandler's accept.
package y2;

public abstract class b_2 {
    public long b;
}
