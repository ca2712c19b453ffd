// Compile-only stand-in for library-internal code: a Media3 class whose callback interface DispatchListener declares.
package p1;

public abstract class g_2 {
    public interface a_2 {
    }
}
