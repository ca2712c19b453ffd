/*
 * Binds one row per market from parallel lists of ids, statuses, draw times, results and market
 * names, all read at the same position. A row whose status is "1" is shown as running, gets a tap
 * listener that opens the game and starts a countdown to today's draw time. Any other status shows
 * the row as closed with a different tap listener. The row count comes from names, so every other
 * list must be at least that long. The context, ids and names fields come from MarketAdapter and
 * are filled in by the constructor.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.DialogHelpers;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.lion47.R;
import com.sara777.androidmatkaa.DelhiJodiMarkets;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DelhiGamesAdapter extends MarketAdapter {
    /**
     * Status codes per market; only the string "1" counts as running.
     */
    public ArrayList<String> statuses = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();
    public ArrayList<String> marketNames = new ArrayList<>();

    /**
     * Holds the row's views, looked up once when market_delhi_layout is inflated.
     */
    public final class MarketViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout chartButton;
        public final LinearLayout layout;
        public final TextView marketName;
        public final TextView name;
        public final TextView result;
        public final TextView status;
        public final LinearLayout playButton;
        public final CountdownView timer;

        public MarketViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.layout);
            this.name = view.findViewById(R.id.name);
            this.result = view.findViewById(R.id.result);
            this.status = view.findViewById(R.id.status);
            this.timer = view.findViewById(R.id.timer);
            this.marketName = view.findViewById(R.id.market_name);
            this.chartButton = view.findViewById(R.id.chart);
            this.playButton = view.findViewById(R.id.play_button);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MarketViewHolder marketViewHolder = (MarketViewHolder) holder;
        marketViewHolder.name.setText(this.names.get(position));
        marketViewHolder.result.setText(this.results.get(position));
        marketViewHolder.marketName.setText(this.marketNames.get(position));
        // The listeners capture the position at bind time.
        marketViewHolder.chartButton.setOnClickListener(new ChartClickListener(this, position));
        Drawable drawable;
        if (this.statuses.get(position).equals("1")) {
            marketViewHolder.status.setText("Running now");
            marketViewHolder.status.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
            marketViewHolder.status.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
            marketViewHolder.layout.setOnClickListener(new DelhiGameClickListener(this, position));
            // The chosen background goes on the play button, not on the whole row.
            drawable = this.context.getDrawable(R.drawable.market_box4_active);
            // Counts down to today's draw time (names holds the times, e.g. "03:00 PM").
            try {
                // Today's date plus the stored time, e.g. "03:00 PM", is parsed in the US locale
                // so that AM/PM is read. The countdown is draw time minus now in milliseconds, so
                // a time already past gives a value at or below zero.
                String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
                Date draw = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US).parse(today + " " + this.names.get(position));
                marketViewHolder.timer.start(draw.getTime() - System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            marketViewHolder.layout.setOnClickListener(new MarketClosedClickListener(this, position));
            marketViewHolder.status.setTextColor(this.context.getResources().getColor(R.color.md_red_800));
            marketViewHolder.status.setText("Closed for Today");
            marketViewHolder.status.setTextColor(this.context.getResources().getColor(R.color.md_red_800));
            drawable = this.context.getDrawable(R.drawable.market_box4);
        }
        marketViewHolder.playButton.setBackground(drawable);
        // A holder that isn't recyclable is never reused for another position, so this row's timer
        // and listeners stay with it.
        marketViewHolder.setIsRecyclable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarketViewHolder(DialogHelpers.inflate(parent, R.layout.market_delhi_layout, parent, false));
    }

    /**
     * The lists are kept as given, not copied. Every index is assumed to describe the same market
     * in all of them.
     */
    public DelhiGamesAdapter(DelhiJodiMarkets delhiJodi, ArrayList<String> ids, ArrayList<String> statuses, ArrayList<String> names, ArrayList<String> results, ArrayList<String> marketNames) {
        this.context = delhiJodi;
        this.ids = ids;
        this.statuses = statuses;
        this.names = names;
        this.results = results;
        this.marketNames = marketNames;
    }

    @Override
    public int getItemCount() {
        // names drives the row count, and the other lists are indexed by the same position.
        return this.names.size();
    }
}
