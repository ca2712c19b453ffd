package app.ui;

import callbacks.VideosErrorListener;
import callbacks.VideosResponseListener;
import com.sara777.androidmatkaa.Videos;

import java.util.HashMap;
import java.util.Map;

public final class VideosRequest extends y3.i_2 {
    public final Videos videos;

    public VideosRequest(Videos videos, String str, VideosResponseListener listener, VideosErrorListener errorListener) {
        super(1, str, listener, errorListener);
        this.videos = videos;
    }

    @Override
    public final Map<String, String> m() {
        HashMap<String, String> map = new HashMap<>();
        map.put("onlyContent", "videos");
        map.put("session", this.videos.getSharedPreferences("cuevasoft", 0).getString("session", null));
        return map;
    }
}
