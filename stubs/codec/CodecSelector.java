// Compile-only stand-in for library-internal code: Media3's MediaCodecUtil.
package codec;

import java.util.regex.Pattern;

import media.TrackFormat;

/**
 * alternativeMimeType always throws, unlike Media3's MediaCodecUtil, which returns an alternative
 * MIME type or null.
 */
public final class CodecSelector {
    public static Pattern pattern;

    private CodecSelector() {
    }

    public static String alternativeMimeType(TrackFormat format) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }

    /** MediaCodecUtil.ScoreProvider. */
    public interface ScoreProvider {
        int score(Object value);
    }
}
