package app.ui;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings answer of splash: stores each data entry under its data_key, setting_hash among
 * them (the server sends them only when the stored hash is stale), then starts the topic
 * chain "result" (AppCallbacks), "starline" (TopicSubscribeListener), "delhi"
 * (SplashResponseHandler), which ends in the next screen.
 */
public final class SplashResultListener implements Response.Listener {
    public final splash activity;

    public SplashResultListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject json = new JSONObject((String) response);
            if (json.has("data")) {
                JSONArray dataArray = json.getJSONArray("data");
                // A single editor is applied once after the loop. A JSONException partway through
                // skips apply, so nothing from this answer is stored.
                SharedPreferences.Editor editor = activity.preferences.edit();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataItem = dataArray.getJSONObject(i);
                    // A data_key repeated in the array overwrites its earlier value, so the last
                    // entry wins.
                    editor.putString(dataItem.getString("data_key"), dataItem.getString("data"));
                }
                editor.apply();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the topic chain and the next screen still run when the
        // body fails to parse or has no data.
        FirebaseMessaging.getInstance().subscribeToTopic("result").addOnCompleteListener(new AppCallbacks(1, activity));
    }
}
