/*
 * Opens GameSelection for the market row at position, copying that row's values from the adapter's
 * parallel lists into extras. Every list is indexed by the same position, so each must hold at
 * least position+1 entries, or the click throws IndexOutOfBoundsException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.GameSelection;

public final class GameSelectionListener implements View.OnClickListener {

    public final MarketResultAdapter adapter;

    public final int position;

    public GameSelectionListener(MarketResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MarketResultAdapter marketResultAdapter = adapter;
        // No FLAG_ACTIVITY_NEW_TASK is set, unlike the chart links, so adapter.context needs to be
        // an Activity for this start to succeed. Both "open_time" and the first part of "timing"
        // come from day_status; timing joins it to close_time with a hyphen, so "X" and "Y" give
        // "X-Y".
        marketResultAdapter.context.startActivity(
                new Intent(marketResultAdapter.context, GameSelection.class)
                        .putExtra("market", marketResultAdapter.names.get(position))
                        .putExtra(
                                "is_open",
                                marketResultAdapter.open_status.get(
                                        position))
                        .putExtra(
                                "is_close",
                                marketResultAdapter.close_status.get(
                                        position))
                        .putExtra("open_time", marketResultAdapter.day_status.get(
                                position))
                        .putExtra("close_time", marketResultAdapter.close_time.get(
                                position))
                        .putExtra(
                                "timing",
                                marketResultAdapter.day_status.get(position)
                                        + "-"
                                        + marketResultAdapter.close_time.get(
                                                position)));
    }
}
