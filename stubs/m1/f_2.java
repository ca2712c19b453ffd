// Compile-only stand-in for library-internal code: Media3's Consumer.
package m1;

public interface f_2 {
    void accept(Object value);
}
