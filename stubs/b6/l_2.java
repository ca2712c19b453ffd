// Compile-only stand-in for library-internal code: the transport runtime's WorkInitializer.
package b6;

public abstract class l_2 {
    public c6.o b;
    public Scheduler c;

    public interface Scheduler {
        void a(v5.s_2 context, int attempt);
    }
}
