// Compile-only stand-in for library-internal code: the transport runtime's SynchronizationGuard.
package d6;

public abstract class b_2 {
    /** CriticalSection: e is execute. */
    public interface a_2 {
        Object e();
    }
}
