// Compile-only stand-in for library-internal code: an unidentified library publisher whose sink ListenerAdapter's accept feeds.
package loading;

import payloads.Payload;

public abstract class ResultPublisher {
    public interface Sink {
        void deliver(Payload payload);
    }
}
