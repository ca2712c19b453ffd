package app.ui;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.SubmitIdea;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ListenerAdapter;
import app.callbacks2.ResponseHandler;

/**
 * The submit-idea request: sends the session and the idea text read from
 * the host activity.
 */
public final class SubmitIdeaRequest extends StringRequest {

    public final SubmitIdea activity;

    public SubmitIdeaRequest(SubmitIdea activity, String url, ResponseHandler listener, ListenerAdapter errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // A missing "session" in the "cuevasoft" preferences puts null in the map.
        params.put("session", activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("session", null));
        // The idea text is read when getParams() runs, so the input as it is at send time goes out.
        params.put("idea", activity.ideaInput.getText().toString());
        return params;
    }
}
