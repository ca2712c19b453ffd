// Compile-only stand-in for library-internal code: Firebase Messaging's TopicsSubscriber.
package topics;

import tasks.TaskResult;

public interface TopicSubscriber {
    TaskResult enqueue(TopicOperation operation);

    void startProcessing();
}
