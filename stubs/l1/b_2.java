// Compile-only stand-in for library-internal code: Media3's CueGroup.
package l1;

public abstract class b_2 {
}
