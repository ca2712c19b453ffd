// Compile-only stand-in for library-internal code: an unidentified library Consumer that ListenerAdapter implements.
package events;

public interface ValueConsumer {
    void accept(Object value);
}
