// Compile-only stand-in for library-internal code: Media3's ListenerSet.
package m1;

public abstract class n_2 {
    /** ListenerSet.Event: b is invoke. */
    public interface a_2 {
        void b(Object listener);
    }
}
