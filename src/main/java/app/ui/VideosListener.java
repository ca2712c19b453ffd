/*
 * Success and error callbacks for the videos request. A reply counts as valid only when it has
 * content. That HTML is rendered into the activity's text view, and each data entry adds a title
 * and link to parallel lists shown by a new VideosAdapter. Replies without content go to
 * AppConfig.handleErrorResponse.
 */
package app.ui;

import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.Videos;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The videos answer: the "content" text above, and data[]{title,link} as the list of videos. A
 * failed request closes the loading dialog and shows a toast.
 */
public final class VideosListener implements Response.Listener<String>, Response.ErrorListener {
    public final Videos activity;

    public VideosListener(Videos activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.e("response", response);
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            // The presence of content, not a success flag, decides between showing the page and
            // calling the error handler.
            if (!json.has("content")) {
                AppConfig.handleErrorResponse(activity, json);
                return;
            }
            activity.contentText.setText(Html.fromHtml(json.getString("content")));
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> links = new ArrayList<>();
            // A reply with content but no data shows the text and an empty list.
            if (json.has("data")) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // A missing title or link in any entry throws into the catch, which only logs.
                    // The content text is then already shown, but no adapter is set.
                    titles.add(data.getJSONObject(i).getString("title"));
                    links.add(data.getJSONObject(i).getString("link"));
                }
            }
            activity.videoList.setLayoutManager(new LinearLayoutManager(activity));
            activity.videoList.setAdapter(new VideosAdapter(activity, titles, links));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.progressDialog.dismissProgress();
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
