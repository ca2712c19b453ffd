// Compile-only stand-in for library-internal code: Firebase Messaging's TopicOperation.
package topics;

public final class TopicOperation {
    public final String operation;
    public final String topic;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
