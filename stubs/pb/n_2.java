// Compile-only stand-in for library-internal code: an unidentified library interface with no method of its own that AppCallbacks declares.
package pb;

public abstract class n_2 {
    public interface b_2 {
    }
}
