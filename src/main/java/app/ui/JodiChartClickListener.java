package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sara777.androidmatkaa.charts;

import java.net.URLEncoder;

/**
 * Opens the jodi chart for the market at position, which is fixed when the listener is created.
 */
public final class JodiChartClickListener implements View.OnClickListener {
    public final ChartAdapter chartsHost;
    public final int position;

    public JodiChartClickListener(ChartAdapter chartAdapter, int position) {
        this.chartsHost = chartAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String baseUrl = AppConfig.baseUrl;
        ChartAdapter chartsHost = this.chartsHost;
        Log.e("href", baseUrl + "/results/jodi/" + URLEncoder.encode(chartsHost.names.get(position)));
        // URLEncoder turns spaces and slashes in the name into "+" and "%2F", so they stay inside
        // one path segment. The logged URL is built the same way.
        chartsHost.context.startActivity(new Intent(chartsHost.context, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("href", baseUrl + "/results/jodi/" + URLEncoder.encode(chartsHost.names.get(this.position))));
    }
}
