/*
 * RecyclerView adapter that shows one market row for each entry in parallel lists handed in by the
 * bazar screen. Row i reads names, times and openFlags at index i. An open flag of "1" paints the
 * row green and opens that market on click; any other value paints it red and only shows a closed
 * toast.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.bazar;

import java.util.ArrayList;

public final class BazarMarketAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final String market;
    /**
     * Parallel lists: index i in names, openFlags and times describes the same market. The
     * constructor replaces these empty lists with the caller's list references.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> openFlags = new ArrayList<>();
    public ArrayList<String> times = new ArrayList<>();
    public ArrayList<String> numberList = new ArrayList<>();

    public BazarMarketAdapter(bazar activity, String market, ArrayList names, ArrayList openFlags, ArrayList times, ArrayList numberList) {
        this.context = activity;
        this.market = market;
        this.names = names;
        this.openFlags = openFlags;
        this.times = times;
        this.numberList = numberList;
    }

@Override
    public final int getItemCount() {
        // The count comes from times, so names and openFlags must be at least as long, or binding
        // fails.
        return this.times.size();
    }

@Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.DialogHelpers.inflate(parent, R.layout.market_layout, parent, false);
        return new MarketViewHolder(view);
    }

public final class MarketViewHolder extends RecyclerView.ViewHolder
{
    /**
     * The views are looked up once per holder, so binding does not repeat findViewById.
     */
    public final RelativeLayout layout;
    public final TextView name;
    public final TextView time;

    public MarketViewHolder(View itemView) {
        super(itemView);
        this.layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        this.name = (TextView) itemView.findViewById(R.id.name);
        this.time = (TextView) itemView.findViewById(R.id.time);
        }

}

@Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MarketViewHolder vh = (MarketViewHolder) holder;
    vh.name.setText(names.get(position));
    vh.time.setText(times.get(position));
    // Only the exact string "1" counts as open, so "0", "" or any other value is treated as
    // closed. A null entry throws here.
    boolean open = openFlags.get(position).equals("1");
    if (open) {
        vh.layout.setBackgroundColor(context.getResources().getColor(R.color.md_green_800));
        // The listener captures this row's position, so a click opens the market at that index.
        vh.layout.setOnClickListener(new MarketClickListener(BazarMarketAdapter.this, position));
    } else {
        vh.layout.setOnClickListener(new MarketClosedListener(BazarMarketAdapter.this));
        vh.layout.setBackgroundColor(context.getResources().getColor(R.color.md_red_600));
    }
    // Holders are marked non-recyclable, so each bound row keeps its own view and listener instead
    // of being reused for another position.
    vh.setIsRecyclable(false);
}

}
