// Compile-only stand-in for library-internal code: Media3's DrmSessionEventListener.EventDispatcher.
package t1;

public abstract class f_2 {
    public interface a_2 {
        void e(Exception error);
    }
}
