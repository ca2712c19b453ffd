/*
 * Binds three parallel string lists, market names, open times and close times, to rows of the
 * result_history layout. The row count comes from the market name list alone, and each bind reads
 * the same position from all three lists. The three lists must therefore be at least as long as
 * marketNames, or binding throws IndexOutOfBoundsException. The constructor stores the caller's
 * lists themselves, so later changes to them appear only after the adapter is notified.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lion47.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the result history list.
 */
public final class ResultHistoryAdapter extends RecyclerView.Adapter {

    /**
     * These initial empty lists are always replaced by the constructor.
     */
    public ArrayList<String> marketNames = new ArrayList<>();
    public ArrayList<String> openTimes = new ArrayList<>();
    public ArrayList<String> closeTimes = new ArrayList<>();

    public ResultHistoryAdapter(ArrayList<String> marketNames,
                                ArrayList<String> openTimes,
                                ArrayList<String> closeTimes) {
        this.marketNames = marketNames;
        this.openTimes = openTimes;
        this.closeTimes = closeTimes;
    }

    @Override
    public final int getItemCount() {
        Log.e("msize", "" + this.marketNames.size());
        return this.marketNames.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(androidx.activity.DialogHelpers.inflate(parent, R.layout.result_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ResultViewHolder.
        ResultViewHolder holder = (ResultViewHolder) viewHolder;
        holder.marketView.setText(marketNames.get(position));
        holder.openTimeView.setText(openTimes.get(position));
        holder.closeTimeView.setText(closeTimes.get(position));
    }

    /* ---------- holder ---------- */

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView closeTimeView;
        public final TextView openTimeView;
        public final TextView marketView;

        public ResultViewHolder(View view) {
            super(view);
            // The three views are looked up once per holder and then reused on every bind.
            closeTimeView = view.findViewById(R.id.closetime);
            openTimeView = view.findViewById(R.id.opentime);
            marketView = view.findViewById(R.id.market);
        }
    }
}
