// Compile-only stand-in for library-internal code: androidx.core's InputContentInfoCompat (ListenerAdapter's commitContent).
package app.callbacks;

import android.content.ClipDescription;
import android.net.Uri;

public abstract class CommittedContent {
    public Impl impl;

    public interface Impl {
        void requestPermission();

        Object unwrap();

        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();
    }
}
