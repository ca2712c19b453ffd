// Compile-only stand-in for library-internal code: the unidentified value that ListenerAdapter's accept hands on.
package payloads;

public abstract class Payload {
}
