// Compile-only stand-in for library-internal code: Material's BottomSheetBehavior as R8 left it (i is its shape drawable), for SheetAnimationListener.
package app.sheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public f8.f_2 i;
}
