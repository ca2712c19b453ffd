// Compile-only stand-in for library-internal code: Media3's MediaCodecInfo.
package codec;

import media.TrackFormat;

public abstract class CodecInfo {
    public String mimeType;

    public abstract boolean isSupported(TrackFormat format, boolean throwOnError);
}
