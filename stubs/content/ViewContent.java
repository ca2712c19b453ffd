// Compile-only stand-in for library-internal code: androidx.core's ViewCompat.performReceiveContent.
package content;

import android.view.View;

/**
 * receiveContent always throws, unlike ViewCompat.performReceiveContent, which returns the
 * unconsumed content or null.
 */
public final class ViewContent {
    private ViewContent() {
    }

    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }
}
