// Compile-only stand-in for library-internal code: Media3's ListenerSet, under the name ListenerAdapter and ResponseHandler use.
package events;

public abstract class ListenerRegistry {
    /** ListenerSet.Event, the same interface as m1.n_2.a_2. */
    public interface Event extends m1.n_2.a_2 {
        void invoke(Object listener);

        @Override
        default void b(Object listener) {
            invoke(listener);
        }
    }
}
