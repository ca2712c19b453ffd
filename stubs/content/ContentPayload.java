// Compile-only stand-in for library-internal code: androidx.core's ContentInfoCompat and its builders.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Constructing either builder throws UnsupportedOperationException, whereas androidx.core's
 * ContentInfoCompat builders take the clip and source and build a payload.
 */
public abstract class ContentPayload {

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    /** Shared body of the two builders: none of this runs in the app. */
    private abstract static class Unsupported implements Builder {
        Unsupported() {
            throw new UnsupportedOperationException("library-internal code, not part of this app");
        }

        @Override
        public final void setLinkUri(Uri linkUri) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void setExtras(Bundle extras) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final ContentPayload build() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class PlatformBuilder extends Unsupported {
        public PlatformBuilder(ClipData clip, int source) {
        }
    }

    public static final class LegacyBuilder extends Unsupported {
        public LegacyBuilder(ClipData clip, int source) {
        }
    }
}
