// Compile-only stand-in for library-internal code: Firebase Messaging's wakeful-intent helper.
package j9;

import android.content.Intent;

public final class f0_2 {
    private f0_2() {
    }

    public static void a(Intent intent) {
        throw new UnsupportedOperationException("library-internal code, not part of this app");
    }
}
