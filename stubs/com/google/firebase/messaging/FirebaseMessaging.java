// Stand-in for Firebase Cloud Messaging (not served): topic subscriptions complete at once and are remembered here.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import h7.i_2;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Set<String> SUBSCRIBED = Collections.synchronizedSet(new LinkedHashSet<String>());

    /** Compile-only: the messaging store that a library-internal branch of ListenerAdapter reads. */
    public static com.google.firebase.messaging.a_2 m;
    /** Compile-only: the app handle that a library-internal branch of DispatchListener reads. */
    public p8.d_2 a;
    /** Compile-only: the auto-init holder that a library-internal branch of DispatchListener reads. */
    public FirebaseMessaging.a_2 g;

    /** getInstance(). */
    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    /** subscribeToTopic(topic). */
    public i_2<Void> f(String topic) {
        SUBSCRIBED.add(topic);
        return new i_2<>();
    }

    /** unsubscribeFromTopic(topic). */
    public i_2<Void> i(String topic) {
        SUBSCRIBED.remove(topic);
        return new i_2<>();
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
