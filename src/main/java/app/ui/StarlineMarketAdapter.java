/*
 * Shows starline market names in a RecyclerView. Each row inflates market_starline_layout, puts
 * the name at its position into the name TextView, and attaches a StarlineMarketClickListener
 * carrying that position to the row's layout.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;
import com.sara777.androidmatkaa.starline_markets;

import java.util.ArrayList;

public final class StarlineMarketAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<String> items = new ArrayList<>();

    public StarlineMarketAdapter(starline_markets screen, ArrayList items) {
        this.context = screen;
        // The caller's list replaces the default one by reference, so later changes to it show up
        // in getItemCount().
        this.items = items;
    }
    @Override
    public final int getItemCount() {
        // Read live from the shared list, so the count follows the caller's changes once the
        // adapter is notified.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StarlineMarketViewHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.market_starline_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StarlineMarketViewHolder starlineMarketViewHolder = (StarlineMarketViewHolder) holder;
        starlineMarketViewHolder.nameText.setText(this.items.get(position));
        // A new listener is created on every bind; it receives the adapter and the position, not
        // the market name itself.
        starlineMarketViewHolder.layout.setOnClickListener(new StarlineMarketClickListener(this, position));
        // Marking the holder non-recyclable means each bound row keeps its own view instead of
        // being reused for another position, which costs memory on long lists.
        starlineMarketViewHolder.setIsRecyclable(false);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class StarlineMarketViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout layout;
        public final TextView nameText;

        public StarlineMarketViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.layout);
            this.nameText = view.findViewById(R.id.name);
            TextView textView = view.findViewById(R.id.time);
        }
    }
}
