// Compile-only stand-in for library-internal code: a Media3 value passed to a Player.Listener callback.
package media;

public abstract class PlaybackItem {
}
