// Stand-in for Firebase Cloud Messaging (not served): topic subscriptions complete at once and are remembered here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Set<String> SUBSCRIBED = Collections.synchronizedSet(new LinkedHashSet<String>());

    /** Compile-only: the messaging store that a library-internal branch of ListenerAdapter reads. */
    public static com.google.firebase.messaging.a_2 m;
    /** Compile-only: the app handle that a library-internal branch of DispatchListener reads. */
    public p8.d_2 a;
    /** Compile-only: the auto-init holder that a library-internal branch of DispatchListener reads. */
    public FirebaseMessaging.a_2 g;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        SUBSCRIBED.add(topic);
        return new Task<>();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        SUBSCRIBED.remove(topic);
        return new Task<>();
    }

    /** The topics subscribed to now, in the order they were first subscribed. */
    public static Set<String> subscribedTopics() {
        synchronized (SUBSCRIBED) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(SUBSCRIBED));
        }
    }

    /** Compile-only stand-in for library-internal code: the messaging auto-init holder. */
    public abstract static class a_2 {
        public Boolean c;
        public FirebaseMessaging this$0;

        public abstract void a();
    }
}
