// Compile-only stand-in for library-internal code: Media3's VideoFrameReleaseHelper and its display listener.
package b2;

import android.view.Display;

public abstract class i_2 {
    public long k;
    public long l;

    public abstract static class c_2 {
        public interface a_2 {
            void a(Display display);
        }
    }
}
