package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.chart_menu;

/**
 * When the request fails, hides the progress dialog so the chart menu can be used again, then
 * shows a connection toast.
 */
public final class ChartMenuErrorListener implements Response.ErrorListener {
    public final chart_menu activity;
    public ChartMenuErrorListener(chart_menu a) { activity=a; }
    @Override
    public void onErrorResponse(VolleyError e) {
        e.printStackTrace();
        chart_menu a=activity; a.progressDialog.dismissProgress();
        Toast.makeText(a, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
