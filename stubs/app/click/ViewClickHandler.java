// Compile-only stand-in for library-internal code: an unidentified click holder whose handler ClickDispatcher2's case 0 calls.
package app.click;

import android.view.View;

public abstract class ViewClickHandler {
    public static void handleClick(ViewClickHandler holder, View view) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }
}
