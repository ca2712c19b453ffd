package app.ui;

/**
 * The screen that lists chat search results (ChatStart); a tapped row starts its chat there.
 */
public interface ChatCallbacks {
}
