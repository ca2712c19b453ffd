// Compile-only stand-in for library-internal code: a Media3 class whose listener branch DispatchHandler keeps.
package y2;

public abstract class j_2 {
}
