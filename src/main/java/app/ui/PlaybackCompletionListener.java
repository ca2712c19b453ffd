package app.ui;

import android.media.MediaPlayer;

/**
 * An audio message played to its end: its row goes back to the play icon and an empty bar.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ChatAdapter.ChatViewHolder holder;

    public PlaybackCompletionListener(ChatAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Called only when playback reaches the end, so the row returns to its idle look.
        holder.chatAdapter.resetHolder(holder);
    }
}
