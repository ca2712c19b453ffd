/*
 * Handles a failed Volley request for the chart_menu screen by printing the error's stack trace,
 * dismissing that screen's progress dialog and showing a short connectivity toast.
 */
package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.chart_menu;

public final class ChartMenuErrorListener implements Response.ErrorListener {
    public final chart_menu activity;
    public ChartMenuErrorListener(chart_menu activity) { this.activity=activity; }
    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        chart_menu screen=activity; screen.progressDialog.dismissProgress();
        Toast.makeText(screen, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
