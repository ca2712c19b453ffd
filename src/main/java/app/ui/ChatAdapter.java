/*
 * Renders chat messages in a RecyclerView and plays at most one audio message at a time. Each bind
 * hides the four content containers and shows the one for the message kind: text, image, audio or
 * video. Playback state is shared through player, playingPosition and playingHolder. A holder's
 * onClick toggles or switches playback, startPlayback prepares a new MediaPlayer asynchronously,
 * and refreshPlayer syncs the seek bar and icon with the player. While audio plays, message code
 * 1845 re-posts itself every 100 ms through handleMessage to advance the seek bar, and resetHolder
 * cancels that loop when the playing row is reset.
 */
package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.io.IOException;
import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter implements Handler.Callback {
    /**
     * Null until the first audio tap; a new instance replaces it for each newly chosen message,
     * and the old one is released first.
     */
    public MediaPlayer player;
    /**
     * The row now showing the playing audio; it is reassigned in onBindViewHolder because
     * recycling can move that position to a different holder.
     */
    public ChatViewHolder playingHolder;
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public final Context context;
    /**
     * Adapter position of the message loaded into player; -1, set by the constructor, means
     * nothing has been chosen yet.
     */
    public int playingPosition;
    /**
     * A Handler created with only a callback runs on the looper of the constructing thread, so
     * handleMessage touches views on that thread.
     */
    public final Handler handler;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChatViewHolder holder = (ChatViewHolder) viewHolder;
        Context context = this.context;
        // Read from the "cuevasoft" preferences on every bind; a missing value counts as 0, a
        // regular user.
        int isAdmin = context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getInt("is_admin", 0);
        // Admins see the sides swapped compared to regular users
        boolean alignLeft = isAdmin == 1 ? !this.messages.get(position).fromAdmin : this.messages.get(position).fromAdmin;
        // The example flips for admins: a fromAdmin message goes right for an admin and left for a
        // regular user.
        holder.parentView.setGravity(alignLeft ? Gravity.LEFT : Gravity.RIGHT);
        // All four containers are hidden before one is shown. A reused holder could
        // otherwise keep a view from a message of another kind.
        holder.audioContainer.setVisibility(View.GONE);
        holder.imageContainer.setVisibility(View.GONE);
        holder.messageContainer.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        // Text wins whenever the message is non-empty and is not the literal "file"; otherwise
        // fileType decides, so "file" with fileType "image" takes the image branch. An unknown
        // fileType leaves all four containers hidden.
        if (!this.messages.get(position).message.isEmpty() && !this.messages.get(position).message.equals("file")) {
            holder.messageContainer.setVisibility(View.VISIBLE);
            holder.timeText.setText(this.messages.get(position).time);
            holder.messageText.setText(this.messages.get(position).message);
        } else if (this.messages.get(position).fileType.equals("image")) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            holder.imageTimeText.setText(this.messages.get(position).time);
            // The position is captured at bind time, so the listener keeps it until the row is
            // bound again.
            holder.imageContainer.setOnClickListener(new ImageItemClickListener(this, position));
            // The image URL is AppConfig.baseUrl followed by filePath; the listener receives this
            // row's loading bar.
            com.bumptech.glide.Glide.with(context).load(AppConfig.baseUrl + this.messages.get(position).filePath)
                    .listener(new ImageLoadingListener(holder.loadingBar)).into(holder.imageView);
        } else if (this.messages.get(position).fileType.equals("audio")) {
            holder.audioContainer.setVisibility(View.VISIBLE);
            holder.audioTimeText.setText(this.messages.get(position).time);
            holder.runningTimeText.setText(this.messages.get(position).duration);
            // Rebinding the playing position sends progress updates to the holder that is now on
            // screen, and refreshPlayer restores the seek bar and icon from the live player.
            if (position == this.playingPosition) {
                this.playingHolder = holder;
                this.refreshPlayer();
            } else {
                // A non-playing audio row is shown stopped; if this holder was the playing one,
                // now recycled for another message, resetHolder also stops the tick loop.
                this.resetHolder(holder);
            }
        } else if (this.messages.get(position).fileType.equals("video")) {
            holder.videoContainer.setVisibility(View.VISIBLE);
            holder.videoContainer.setOnClickListener(new VideoItemClickListener(this, position));
            holder.videoTimeText.setText(this.messages.get(position).time);
            com.bumptech.glide.Glide.with(context).load(AppConfig.baseUrl + this.messages.get(position).thumbnailPath)
                    .into(holder.videoImageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = androidx.activity.DialogHelpers.inflate(viewGroup, R.layout.chat_item, viewGroup, false);
        return new ChatViewHolder(view);
    }

    /**
     * playingPosition starts at -1, so no position matches it in onBindViewHolder until an audio
     * row is tapped.
     */
    public ChatAdapter(Context context, ArrayList<ChatMessage> messages) {
        this.context = context;
        this.messages = messages;
        this.playingPosition = -1;
        this.handler = new Handler(this);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    /**
     * Disables the seek bar at 0 and shows the play icon. Tick messages are removed only when the
     * holder is playingHolder, so resetting an unrelated row leaves the running loop alone.
     */
    public final void resetHolder(ChatViewHolder holder) {
        if (holder == this.playingHolder) {
            this.handler.removeMessages(1845);
        }
        holder.progressBar.setEnabled(false);
        holder.progressBar.setProgress(0);
        holder.playPauseButton.setImageResource(R.drawable.playico);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for other codes lets the Handler handle them itself.
        if (message.what != 1845) {
            return false;
        }
        // Progress is the player's current position in milliseconds.
        this.playingHolder.progressBar.setProgress(this.player.getCurrentPosition());
        // The loop re-posts itself every 100 ms until removeMessages(1845) in refreshPlayer or
        // resetHolder breaks it.
        this.handler.sendEmptyMessageDelayed(1845, 100L);
        return true;
    }

    /**
     * Needs player and playingHolder to be non-null. Example: after a pause, isPlaying is false,
     * so the pending ticks are removed and the play icon is shown.
     */
    public final void refreshPlayer() {
        this.playingHolder.progressBar.setProgress(this.player.getCurrentPosition());
        this.playingHolder.progressBar.setEnabled(true);
        if (this.player.isPlaying()) {
            this.handler.sendEmptyMessageDelayed(1845, 100L);
            this.playingHolder.playPauseButton.setImageResource(R.drawable.pauseico);
        } else {
            this.handler.removeMessages(1845);
            this.playingHolder.playPauseButton.setImageResource(R.drawable.playico);
        }
    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnLongClickListener {
        // The adapter this row belongs to, for the player listeners.
        public final ChatAdapter chatAdapter = ChatAdapter.this;
        public final ProgressBar loadingBar;
        public final TextView messageText;
        public final LinearLayout parentView;
        public final LinearLayout imageContainer;
        public final LinearLayout audioContainer;
        public final TextView timeText;
        public final TextView imageTimeText;
        public final TextView audioTimeText;
        public final ImageView imageView;
        public final ImageView videoImageView;
        public final LinearLayout messageContainer;
        public ImageView playPauseButton;
        public final TextView videoTimeText;
        public final LinearLayout videoContainer;
        public final TextView runningTimeText;
        public final SeekBar progressBar;

        @Override
        public final void onClick(View view) {
            Log.e("play", "0");
            int position = this.getAdapterPosition();
            if (position == ChatAdapter.this.playingPosition) {
                Log.e("play", "1");
                if (ChatAdapter.this.player.isPlaying()) {
                    Log.e("play", "2");
                    ChatAdapter.this.player.pause();
                } else {
                    Log.e("play", "3");
                    ChatAdapter.this.player.start();
                }
            } else {
                Log.e("play", "4");
                // Must be set before startPlayback, which reads the message at playingPosition to
                // build the data source.
                ChatAdapter.this.playingPosition = this.getAdapterPosition();
                if (ChatAdapter.this.player != null) {
                    Log.e("play", "5");
                    if (ChatAdapter.this.playingHolder != null) {
                        Log.e("play", "6");
                        ChatAdapter.this.resetHolder(ChatAdapter.this.playingHolder);
                    }
                    // The old player is released before startPlayback replaces the field, so its
                    // native resources are not left behind.
                    ChatAdapter.this.player.release();
                }
                ChatAdapter.this.playingHolder = this;
                try {
                    Log.e("play", "7");
                    this.startPlayback();
                } catch (IOException e) {
                    // An IOException from setDataSource is rethrown unchecked and is not handled
                    // here.
                    throw new RuntimeException(e);
                }
            }
            ChatAdapter.this.refreshPlayer();
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. Progress set by the tick loop reports fromUser false, which avoids a
            // seek on every tick.
            if (fromUser) {
                ChatAdapter.this.player.seekTo(progress);
            }
        }

        /**
         * The new player is stored in the shared field at once, so the prepared and completion
         * listeners and the tick loop all act on it.
         */
        public final void startPlayback() throws IOException {
            MediaPlayer mediaPlayer = new MediaPlayer();
            ChatAdapter.this.player = mediaPlayer;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The source URL is AppConfig.baseUrl plus the message's filePath.
            ChatAdapter.this.player.setDataSource(AppConfig.baseUrl
                    + ChatAdapter.this.messages.get(ChatAdapter.this.playingPosition).filePath);
            // prepareAsync returns right away; playback waits for the prepared callback, which
            // goes to MediaPlayerPreparedListener with this holder.
            ChatAdapter.this.player.prepareAsync();
            ChatAdapter.this.player.setOnPreparedListener(new MediaPlayerPreparedListener(this));
            ChatAdapter.this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
        }

        /**
         * One holder serves as click, long-click and seek-bar listener, so each callback acts on
         * its own row through getAdapterPosition.
         */
        public ChatViewHolder(View itemView) {
            super(itemView);
            this.loadingBar = (ProgressBar) itemView.findViewById(R.id.imageLoadingProgressBar);
            this.messageText = (TextView) itemView.findViewById(R.id.messageTextView);
            this.parentView = (LinearLayout) itemView.findViewById(R.id.parentView);
            this.imageContainer = (LinearLayout) itemView.findViewById(R.id.imgView);
            this.audioContainer = (LinearLayout) itemView.findViewById(R.id.audioView);
            this.timeText = (TextView) itemView.findViewById(R.id.time_text);
            this.imageTimeText = (TextView) itemView.findViewById(R.id.time_image);
            this.audioTimeText = (TextView) itemView.findViewById(R.id.time_audio);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageAttachmentImageView);
            this.videoImageView = (ImageView) itemView.findViewById(R.id.videoAttachmentImageView);
            this.messageContainer = (LinearLayout) itemView.findViewById(R.id.msgView);
            ImageView view = (ImageView) itemView.findViewById(R.id.ivPlayPause);
            this.playPauseButton = view;
            this.videoTimeText = (TextView) itemView.findViewById(R.id.video_time);
            this.videoContainer = (LinearLayout) itemView.findViewById(R.id.videoView);
            this.runningTimeText = (TextView) itemView.findViewById(R.id.running_time);
            this.progressBar = (SeekBar) itemView.findViewById(R.id.sbProgress);
            this.progressBar.setOnSeekBarChangeListener(this);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            this.playPauseButton = (ImageView) itemView.findViewById(R.id.ivPlayPause);
        }

        @Override
        public final boolean onLongClick(View view) {
            return true;
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
