/*
 * Serves two callbacks, told apart by which interface method runs. onComplete handles a Task
 * finishing for starline_timings, and onResponse handles the earn screen's Volley answer. Each
 * method casts target to its own screen type, so the object must be built with the screen that
 * matches the callback it is registered for.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.starline_timings;

import app.ui.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 21: the starline topic was left, so starline_timings stores starline "0". Any other kind:
 * the earn screen's answer (referral code, friends joined, earnings) fills the screen.
 */
public final class MultiListener implements Response.Listener<String>, OnCompleteListener {
    public final int kind;
    public final Object target;

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The task's result is not checked, so starline is set to "0" whether the task succeeded or
     * failed.
     */
    @Override
    public final void onComplete(Task task) {
        ((starline_timings) target).prefs.edit().putString("starline", "0").apply();
    }

    @Override
    public final void onResponse(String response) {
        earn activity = (earn) target;
        Log.e("response", response);
        activity.progressDialog.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            // A "code" key is the success sign. "data" must then also be present: otherwise
            // getString throws after the code is already stored and shown, and the catch leaves
            // the content text unchanged.
            if (json.has("code")) {
                activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("code", json.getString("code")).apply();
                activity.codeText.setText(json.getString("code"));
                activity.contentText.setText(json.getString("data"));
            } else {
                AppConfig.handleErrorResponse(activity, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
