package app.ui;

import com.sara777.androidmatkaa.SubmitIdea;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;
import app.callbacks2.ResponseHandler;
import y3.i_2;

/**
 * The submit-idea request: sends the session and the idea text read from
 * the host activity.
 */
public final class SubmitIdeaRequest extends i_2 {

    public final SubmitIdea activity;

    public SubmitIdeaRequest(SubmitIdea activity, String url, ResponseHandler response_listener, ListenerAdapter error_listener) {
        super(1, url, response_listener, error_listener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        // A missing "session" in the "cuevasoft" preferences puts null in the map.
        params.put("session", activity.getSharedPreferences("cuevasoft", 0).getString("session", null));
        // The idea text is read when m() runs, so the input as it is at send time goes out.
        params.put("idea", activity.ideaInput.getText().toString());
        return params;
    }
}
