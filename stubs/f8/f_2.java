// Compile-only stand-in for library-internal code: Material's MaterialShapeDrawable as R8 left it (state p, dirty flag t).
package f8;

import com.google.android.material.shape.MaterialShapeDrawable;

public class f_2 extends MaterialShapeDrawable {
    public b_2 p;
    public boolean t;

    /** The drawable's state; j is its interpolation. */
    public static final class b_2 {
        public float j;
    }
}
