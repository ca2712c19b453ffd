/*
 * Shows starline market slots from parallel string lists, with a name, a result and an open flag
 * for each row. The row count comes from timings, so names, results and openFlags must each be at
 * least that long. A row whose flag is exactly "1" reads "Running now" in green, tints the play
 * icon with the accent color and opens through StarlineClickListener. Any other flag reads "Closed
 * for Today" in red, tints the icon with the back color and opens through
 * MarketCloseDialogListener. Both listeners get this adapter and the row position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.starline_timings;

import java.util.ArrayList;

public final class MarketTimingAdapter extends RecyclerView.Adapter {
    public ArrayList<String> markets;
    public ArrayList<String> names;
    public ArrayList<String> openFlags;
    public ArrayList<String> timings;
    public ArrayList<String> results;
    public final Context context;

    @Override
    @SuppressLint({"RecyclerView"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MarketTimingHolder holder = (MarketTimingHolder) viewHolder;
        holder.nameView.setText(this.names.get(position));
        holder.resultView.setText(this.results.get(position));
        // Only the exact string "1" counts as open; "01", "true" and " 1" all give a closed row.
        boolean open = this.openFlags.get(position).equals("1");
        TextView statusView = holder.statusView;
        View layout = holder.layout;
        ImageView playImage = holder.playImage;
        Context context = this.context;
        if (open) {
            statusView.setText("Running now");
            statusView.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            layout.setOnClickListener(new StarlineClickListener(this, position));
            statusView.setTextColor(context.getResources().getColor(R.color.md_green_800));
            playImage.setColorFilter(ContextCompat.getColor(context, R.color.accent));
        } else {
            layout.setOnClickListener(new MarketCloseDialogListener(this, position));
            statusView.setTextColor(context.getResources().getColor(R.color.md_green_800));
            playImage.setColorFilter(ContextCompat.getColor(context, R.color.back));
            statusView.setText("Closed for Today");
            statusView.setTextColor(context.getResources().getColor(R.color.md_red_600));
        }
        // Marking the holder as not recyclable keeps it from being reused for another position, so
        // the listener and colors set here stay with their row. The cost is a new holder for each
        // row that scrolls in.
        holder.setIsRecyclable(false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketTimingHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.market_timing_layout, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.timings.size();
    }

    /**
     * The lists are stored as given, not copied, so the caller's later edits apply after a notify
     * call; the activity serves as the context for colors.
     */
    public MarketTimingAdapter(starline_timings activity, ArrayList<String> markets, ArrayList<String> names, ArrayList<String> openFlags, ArrayList<String> timings, ArrayList<String> results) {
        this.timings = new ArrayList<>();
        this.markets = new ArrayList<>();
        this.names = new ArrayList<>();
        this.openFlags = new ArrayList<>();
        this.results = new ArrayList<>();
        this.context = activity;
        this.markets = markets;
        this.names = names;
        this.openFlags = openFlags;
        this.timings = timings;
        this.results = results;
    }

    /**
     * Finds the row's layout, texts and play image once per inflated view.
     */
    public final class MarketTimingHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;
        public final TextView nameView;
        public final TextView resultView;
        public final TextView statusView;
        public final ImageView playImage;

        public MarketTimingHolder(View itemView) {
            super(itemView);
            this.layout = itemView.findViewById(R.id.layout);
            this.nameView = itemView.findViewById(R.id.name);
            this.resultView = itemView.findViewById(R.id.result);
            this.statusView = itemView.findViewById(R.id.status);
            itemView.findViewById(R.id.timer);
            this.playImage = itemView.findViewById(R.id.play_image);
        }
    }
}
