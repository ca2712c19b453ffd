// Compile-only stand-in for library-internal code: the transport runtime's SynchronizationGuard, under the name ResponseHandler uses.
package sync;

public abstract class SyncGuard {
    /** SynchronizationGuard.CriticalSection, the same interface as d6.b_2.a_2. */
    public interface Section extends d6.b_2.a_2 {
        Object execute();

        @Override
        default Object e() {
            return execute();
        }
    }
}
