/*
 * POST request for the chart menu whose only form parameter is the session stored in the cuevasoft
 * preferences.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.chart_menu;

import java.util.HashMap;
import java.util.Map;

public final class ChartRequest extends StringRequest {
    public final chart_menu chart;

    public ChartRequest(chart_menu chartMenu, String url, ChartResponseListener chartMenuLoadListener, ChartMenuErrorListener chartMenuErrorListener) {
        super(Request.Method.POST, url, chartMenuLoadListener, chartMenuErrorListener);
        this.chart = chartMenu;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The preferences are read when Volley builds the parameters, so a session saved after
        // construction is still sent; a missing key sends null.
        params.put("session", this.chart.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return params;
    }
}
