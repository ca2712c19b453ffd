/*
 * Binds played-bet history rows to a RecyclerView from eight parallel string lists, one index per
 * bet. Each row shows date, bazar, amount, bet, time, bid id and game, and the status section
 * appears only when that bet has a non-empty status. Visibility is set on both paths so recycled
 * holders do not keep an earlier row's state.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * The constructor replaces all eight default lists with the caller's lists, which are indexed by
 * the same position.
 */
public final class PlayedAdapter extends RecyclerView.Adapter {
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<String> bazars = new ArrayList<>();
    public ArrayList<String> amounts = new ArrayList<>();
    public ArrayList<String> bets = new ArrayList<>();
    public ArrayList<String> time = new ArrayList<>();
    public ArrayList<String> bid_id = new ArrayList<>();
    public ArrayList<String> game = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();

    /**
     * An inner class, so each holder also keeps a reference to its adapter; it looks up every row
     * view once.
     */
    public final class PlayedViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;

        public final TextView bazarView;

        public final TextView amountView;

        public final TextView betView;

        public final TextView timeView;

        public final TextView bidIdView;

        public final LinearLayout winAmountView;

        public final TextView gameView;

        public final TextView bidStatusView;

        public PlayedViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.date);
            this.bazarView = view.findViewById(R.id.bazar);
            this.amountView = view.findViewById(R.id.amount);
            this.betView = view.findViewById(R.id.bet);
            this.timeView = view.findViewById(R.id.time);
            this.bidIdView = view.findViewById(R.id.bid_id);
            this.gameView = view.findViewById(R.id.game);
            this.bidStatusView = view.findViewById(R.id.bid_status);
            this.winAmountView = view.findViewById(R.id.win_amount_view);
        }
    }

    /**
     * Every list must be at least as long as dates, because getItemCount uses dates alone and
     * binding reads all eight at each position.
     */
    public PlayedAdapter(ArrayList<String> dates, ArrayList<String> bazars, ArrayList<String> amounts, ArrayList<String> bets, ArrayList<String> time, ArrayList<String> bid_id, ArrayList<String> game, ArrayList<String> statuses) {
        this.dates = dates;
        this.bazars = bazars;
        this.amounts = amounts;
        this.bets = bets;
        this.time = time;
        this.bid_id = bid_id;
        this.game = game;
        this.statuses = statuses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayedViewHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.played, parent, false));
    }

    @Override
    public int getItemCount() {
        // A shorter list in any other parameter makes binding throw IndexOutOfBoundsException for
        // the missing rows.
        return this.dates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlayedViewHolder playedViewHolder = (PlayedViewHolder) viewHolder;
        playedViewHolder.dateView.setText(this.dates.get(position));
        playedViewHolder.bazarView.setText(this.bazars.get(position));
        playedViewHolder.amountView.setText(this.amounts.get(position));
        playedViewHolder.betView.setText(this.bets.get(position));
        playedViewHolder.timeView.setText(this.time.get(position));
        // Every "=" is removed from the bid id, e.g. "=4521=" is shown as "4521".
        playedViewHolder.bidIdView.setText(this.bid_id.get(position).replace("=",""));
        playedViewHolder.gameView.setText(this.game.get(position));
        Log.e("stats", "=" + this.statuses.get(position));
        // An empty status means no outcome is shown; any other text, such as "Win", reveals the
        // win section and shows that text.
        if (!this.statuses.get(position).equals("")) {
            Log.e("stats", "<=" + this.statuses.get(position));
            playedViewHolder.winAmountView.setVisibility(View.VISIBLE);
            playedViewHolder.bidStatusView.setText(this.statuses.get(position));
        } else {
            // Hidden explicitly because a recycled holder may have been made visible for an
            // earlier row.
            playedViewHolder.winAmountView.setVisibility(View.GONE);
        }
    }
}
