/*
 * Opens the charts screen for one market's jodi results, building the address from
 * AppConfig.baseUrl, /results/jodi/ and the URL-encoded name at the stored position.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.charts;

import java.net.URLEncoder;

public final class JodiChartClickListener implements View.OnClickListener {
    public final ChartAdapter adapter;
    public final int position;

    public JodiChartClickListener(ChartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String baseUrl = AppConfig.baseUrl;
        ChartAdapter adapter = this.adapter;
        Log.e("href", baseUrl + "/results/jodi/" + URLEncoder.encode(adapter.names.get(position)));
        // URLEncoder turns spaces into plus signs, so a name "Day Market" gives
        // baseUrl/results/jodi/Day+Market in the href extra.
        adapter.context.startActivity(new Intent(adapter.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", baseUrl + "/results/jodi/" + URLEncoder.encode(adapter.names.get(this.position))));
    }
}
