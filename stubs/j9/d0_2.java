// Compile-only stand-in for library-internal code: Firebase Messaging's topics subscriber sync.
package j9;

public interface d0_2 {
    void f();
}
