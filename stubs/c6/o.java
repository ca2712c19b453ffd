// Compile-only stand-in for library-internal code: the transport runtime's SQLiteEventStore.
package c6;

public abstract class o {
    /** The store's wall clock. */
    public Clock q;

    /** loadActiveContexts(). */
    public abstract Iterable<v5.s_2> o();

    /** resetClientMetrics(). */
    public abstract void v();

    public abstract Boolean hasPendingEvents(v5.s_2 context);

    public abstract void recordDropped(long count, metrics.DropReport.Reason reason, String logSource);

    public interface Clock {
        long a();
    }

    /** SQLiteEventStore.Function: apply. */
    public interface a_2 {
        Object apply(Object value);
    }

    /** An event's metadata entry. */
    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
