// Compile-only stand-in for library-internal code: an unidentified click holder whose handler ClickHandler's case 2 calls (not app.ui.BetConfirmListener).
package app.click;

import android.view.View;

public abstract class BetConfirmListener {
    public static void handleClick(BetConfirmListener holder, View view) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }
}
