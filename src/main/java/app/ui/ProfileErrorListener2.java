package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.profile;

public final class ProfileErrorListener2 implements Response.ErrorListener {
    public final profile activity;

    /**
     * Hides the progress dialog so the screen is not stuck. The toast uses duration 0, which is
     * LENGTH_SHORT.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.activity.progressDialog.dismissProgress();
        Toast.makeText(this.activity, "Check your internet connection", 0).show();
    }

    public ProfileErrorListener2(profile profile2) {
        this.activity = profile2;
    }
}
