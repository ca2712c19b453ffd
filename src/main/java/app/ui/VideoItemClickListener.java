package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.PlayerActivity;

/**
 * Opens the tapped chat message's video in PlayerActivity.
 */
public final class VideoItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    public final int position;

    public VideoItemClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        Intent intent = new Intent(chatAdapter.context, PlayerActivity.class);
        // filePath is relative and gets AppConfig.baseUrl prepended. position must still be a
        // valid index when the click happens.
        intent.putExtra("video_url", AppConfig.baseUrl + chatAdapter.messages.get(this.position).filePath);
        chatAdapter.context.startActivity(intent);
    }
}
