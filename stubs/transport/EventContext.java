// Compile-only stand-in for library-internal code: the transport runtime's TransportContext, under the name ResponseHandler uses.
package transport;

public abstract class EventContext extends v5.s_2 {
}
