// Compile-only stand-in for library-internal code: Media3's Player (E isCommandAvailable, o setTrackSelectionParameters, R getTrackSelectionParameters).
package j1;

public interface d0_2 {
    boolean E(int command);

    void o(m0_2 parameters);

    m0_2 R();

    /** Player.Listener. */
    interface c_2 {
        default void t(l1.b_2 cues) {
        }

        default void d0(m0_2 parameters) {
        }
    }
}
