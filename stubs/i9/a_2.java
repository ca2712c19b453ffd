// Compile-only stand-in for library-internal code: Firebase's data-collection config storage.
package i9;

public abstract class a_2 {
    public boolean b;
}
