// Compile-only stand-in for library-internal code: Media3's Player, under the name ListenerAdapter uses.
package media;

import java.util.List;

public abstract class PlaybackSession {
    /** Player.Listener, the same interface as j1.d0_2.c_2. */
    public interface Listener extends j1.d0_2.c_2 {
        default void onItemsChanged(List items) {
        }

        default void onItemChanged(PlaybackItem item) {
        }
    }
}
