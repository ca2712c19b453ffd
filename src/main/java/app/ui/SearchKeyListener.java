/*
 * Listens for keys on the ChatStart search box. An Enter key-down shows a progress dialog, sends a
 * Volley request that searches conversations for the typed text, and makes the results view
 * visible.
 */
package app.ui;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import app.callbacks2.RequestErrorListener;
import com.sara777.androidmatkaa.ChatStart;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class SearchKeyListener implements View.OnKeyListener {
    public final ChatStart activity;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ChatStart chatStart = this.activity;
        boolean handled = false;
        // Enter key (its key-down only) starts the conversation search
        if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The same progress helper goes to both callbacks of the request so either one can act
            // on the dialog.
            ProgressDialogHelper progressHelper = new ProgressDialogHelper(chatStart);
            progressHelper.showProgress();
            // A new request queue is created for every Enter press.
            RequestQueue queue = Volley.newRequestQueue(chatStart.getApplicationContext());
            // Uri.encode escapes the query so it stays one path segment; for example "a b/c"
            // becomes "a%20b%2Fc".
            Request<?> request = new ChatHeadersRequest(chatStart,
                    AppConfig.baseUrl + "/conversations/search/" + Uri.encode(chatStart.searchInput.getText().toString()),
                    new RequestErrorListener(chatStart, 7, progressHelper),
                    new RequestErrorListener(chatStart, 5, progressHelper));
            // Sets an initial timeout of 0 with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(request);
            // The results view is shown at once, before any response arrives.
            chatStart.searchResultsView.setVisibility(View.VISIBLE);
            handled = true;
        }
        // The key-up of Enter is taken too, so it does nothing else.
        return handled || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    public SearchKeyListener(ChatStart chatStart) {
        this.activity = chatStart;
    }
}
