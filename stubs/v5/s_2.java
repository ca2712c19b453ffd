// Compile-only stand-in for library-internal code: the transport runtime's TransportContext.
package v5;

public abstract class s_2 {
}
