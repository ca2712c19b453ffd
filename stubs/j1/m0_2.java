// Compile-only stand-in for library-internal code: Media3's TrackSelectionParameters and its builder.
package j1;

public interface m0_2 {
    Builder a();

    interface Builder {
        Builder b(int value);

        Builder e();

        Builder g(int value);

        m0_2 a();
    }
}
