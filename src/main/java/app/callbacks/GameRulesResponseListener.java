/*
 * Volley answer handler for the howot rules screen. It closes that screen's progress dialog before
 * parsing, then renders the "content" HTML in the web view or passes the whole JSON to the shared
 * error handler.
 */
package app.callbacks;

import com.android.volley.Response;
import com.sara777.androidmatkaa.howot;

import app.ui.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game rules answer: its "content" (HTML) is shown in the rules screen's web view.
 */
public final class GameRulesResponseListener implements Response.Listener<String> {
    public final howot activity;

    public GameRulesResponseListener(howot activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("content")) {
                // With null base and history URLs, the WebView treats the string as standalone
                // UTF-8 HTML.
                activity.webView.loadDataWithBaseURL(null, json.getString("content"), "text/html", "utf-8", null);
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged, and the web view keeps what it showed.
            e.printStackTrace();
        }
    }
}
