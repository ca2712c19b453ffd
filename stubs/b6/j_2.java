// Compile-only stand-in for library-internal code: the transport runtime's Uploader.
package b6;

public abstract class j_2 {
    public c6.o i;
}
