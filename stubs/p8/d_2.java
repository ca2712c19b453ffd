// Compile-only stand-in for library-internal code: com.google.firebase.FirebaseApp.
package p8;

import java.util.function.Supplier;

public abstract class d_2 {
    public Supplier<i9.a_2> g;

    public abstract void a();
}
