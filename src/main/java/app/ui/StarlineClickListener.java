/*
 * A click listener for one row of MarketTimingAdapter that opens starline_games as a new task with
 * that row's market and timing as extras. It uses the adapter's context and lists.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.starline_games;

public final class StarlineClickListener implements View.OnClickListener {
    public final MarketTimingAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MarketTimingAdapter marketTimingAdapter = this.adapter;
        Context context = marketTimingAdapter.context;
        Intent intent = new Intent(marketTimingAdapter.context, starline_games.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The position is fixed when the listener is built, so if the lists change without a
        // rebind it can point at another entry or past the end.
        int position = this.position;
        context.startActivity(intent.putExtra("market", marketTimingAdapter.markets.get(position))
                .putExtra("timing", marketTimingAdapter.timings.get(position)));
    }

    public StarlineClickListener(MarketTimingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
