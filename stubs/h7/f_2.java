// Compile-only stand-in for library-internal code: com.google.android.gms.tasks.OnSuccessListener (g is onSuccess).
package h7;

public interface f_2 {
    void g(Object result);
}
