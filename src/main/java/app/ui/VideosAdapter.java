/*
 * RecyclerView adapter over two parallel lists, titles and links. Each row shows titles[i], and a
 * tap starts PlayerActivity with links[i] as the video_url extra. The item count comes from
 * titles, so links must be at least as long.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.PlayerActivity;

import java.util.ArrayList;

/**
 * The videos list (video_item: title); a tap plays the video in PlayerActivity.
 */
public final class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {
    public final Context context;
    public final ArrayList<String> titles;
    public final ArrayList<String> links;

    public VideosAdapter(Context context, ArrayList<String> titles, ArrayList<String> links) {
        this.context = context;
        this.titles = titles;
        this.links = links;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.title.setText(titles.get(position));
        // The link is copied into a local before the lambda, so a tap uses the value from this
        // binding. Each bind sets a new click listener, replacing the one a recycled holder had
        // before.
        String link = links.get(position);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PlayerActivity.class).putExtra("video_url", link)));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public VideoViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
