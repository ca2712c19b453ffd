// Compile-only stand-in for library-internal code: the transport runtime's LogEventDropped.
package metrics;

public abstract class DropReport {
    public enum Reason {
        /**
         * The transport runtime's LogEventDropped.Reason has further reasons; this stub keeps only
         * this one, with the same spelling.
         */
        INVALID_PAYLOD
    }
}
