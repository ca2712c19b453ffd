// Compile-only stand-in for library-internal code: Firebase Messaging's TopicsSubscriber.
package topics;

import com.google.android.gms.tasks.Task;

public interface TopicSubscriber {
    Task enqueue(TopicOperation operation);

    void startProcessing();
}
