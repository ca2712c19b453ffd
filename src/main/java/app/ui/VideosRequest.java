/*
 * POST string request for the videos screen whose form parameters ask only for video content and
 * carry the stored session value.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.Videos;

import java.util.HashMap;
import java.util.Map;

public final class VideosRequest extends StringRequest {
    public final Videos videos;

    public VideosRequest(Videos videos, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.videos = videos;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("onlyContent", "videos");
        // Read from the "cuevasoft" preferences each time Volley asks for the parameters; with no
        // stored session the value is null.
        map.put("session", this.videos.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        return map;
    }
}
