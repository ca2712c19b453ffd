package app.ui;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.charts;
import com.sara777.androidmatkaa.starline_timings;

/**
 * A tap either closes the timings screen or opens the starline chart.
 */
public final class StarlineChartClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value opens the starline chart.
    public final int kind;
    public final starline_timings activity;

    public StarlineChartClickListener(starline_timings activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Any nonzero kind, negative values included, opens the chart. Only kind 0 finishes the
        // timings screen; opening the chart leaves it open underneath.
        if (this.kind != 0) {
            // The chart URL is built from AppConfig.baseUrl plus "chart/starline".
            this.activity.startActivity(new Intent(this.activity, charts.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("href", AppConfig.baseUrl + "chart/starline"));
        } else {
            this.activity.finish();
        }
    }
}
