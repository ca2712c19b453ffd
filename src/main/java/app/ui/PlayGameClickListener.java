/*
 * Row click handler that opens the games activity for the adapter's row at a fixed position. It
 * reads the market name and the open and close status lists at click time.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.games;

/**
 * Opens the games of the open market at this row, with its open and close session flags.
 */
public final class PlayGameClickListener implements View.OnClickListener {
    public final MarketResultAdapter adapter;
    public final int position;

    public PlayGameClickListener(MarketResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The new-task flag lets startActivity work when the adapter's context is not an Activity.
        Intent intent = new Intent(adapter.context, games.class)
                .putExtra("market", adapter.market_name.get(position))
                .putExtra("is_open", adapter.open_status.get(position))
                .putExtra("is_close", adapter.close_status.get(position))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
