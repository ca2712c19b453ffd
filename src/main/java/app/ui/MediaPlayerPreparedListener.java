/*
 * Once a chat audio clip is prepared, sets the adapter's playingHolder progress bar maximum to the
 * adapter player's duration. It then starts the prepared player and asks the adapter to refresh
 * its player state.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final ChatAdapter.ChatViewHolder holder;

    public MediaPlayerPreparedListener(ChatAdapter.ChatViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        ChatAdapter adapter = holder.chatAdapter;
        adapter.playingHolder.progressBar.setMax(adapter.player.getDuration());
        player.start();
        holder.chatAdapter.refreshPlayer();
    }
}
