// Compile-only stand-in for library-internal code: Media3's Player.Listener, under the name ListenerAdapter and ResponseHandler use.
package app.callbacks2;

public interface Callback extends media.PlaybackSession.Listener {
}
