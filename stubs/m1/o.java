// Compile-only stand-in for library-internal code: Media3's Log.
package m1;

public final class o {
    private o() {
    }

    public static void g(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
