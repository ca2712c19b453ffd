// Compile-only stand-in for library-internal code: Media3's Format.
package media;

public abstract class TrackFormat {
    public String sampleMimeType;
}
