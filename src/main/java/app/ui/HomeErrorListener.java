package app.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.MainActivity;

/**
 * The home request failed: the pull-to-refresh spinner stops and a toast tells the user.
 */
public final class HomeErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public HomeErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        // Stops the pull-to-refresh spinner so the user can pull again.
        activity.swipeRefreshLayout.setRefreshing(false);
        // Every kind of failure, not only a lost connection, shows this same toast.
        Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
