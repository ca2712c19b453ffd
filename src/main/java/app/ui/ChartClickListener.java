/*
 * Opens the chart screen for the market at a fixed row of a market adapter. The chart URL, built
 * from the base URL and that row's id, is passed as the "href" extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.charts;

import java.util.ArrayList;

public final class ChartClickListener
    implements View.OnClickListener {
    private final MarketAdapter source;
    private final int index;

    public ChartClickListener(MarketAdapter marketAdapter, int index) {
        this.source = marketAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Context context = source.context;
        // FLAG_ACTIVITY_NEW_TASK is needed because the adapter's context may not be an activity.
        Intent intent = new Intent(source.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String serverUrl = AppConfig.baseUrl;
        ArrayList ids = source.ids;
        int position = index;
        // For an id of "7", the extra is the base URL followed by "chart2/getChart.php?market=7".
        // index must still be in range of ids when the click happens.
        context.startActivity(intent.putExtra(
            "href",
            serverUrl + "chart2/getChart.php?" + "market=" + (String) ids.get(position)
        ));
        Log.e("curl", serverUrl + "chart2/getChart.php?" + "market=" + (String) source.ids.get(position));
    }
}
