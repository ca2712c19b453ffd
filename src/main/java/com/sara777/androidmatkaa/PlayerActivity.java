/*
 * Plays the URI from the video_url extra as soon as the screen opens, with standard media controls
 * anchored to the video view. Playback pauses whenever the screen leaves the foreground.
 */
package com.sara777.androidmatkaa;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lion47.R;

/**
 * Plays the video at the video_url extra.
 */
public class PlayerActivity extends LockedScreen {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        videoView = findViewById(R.id.video);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        MediaController controller = new MediaController(this);
        // The controller is anchored to the video view so its bar is positioned against the video.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops sound and playback once another screen covers this one.
        videoView.pause();
    }
}
