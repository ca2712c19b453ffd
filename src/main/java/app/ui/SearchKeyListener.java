package app.ui;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import app.callbacks2.RequestErrorListener;
import app.callbacks2.RequestResponseListener;
import com.sara777.androidmatkaa.ChatStart;

public final class SearchKeyListener implements View.OnKeyListener {
    public final ChatStart activity;

    @Override
    public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        ChatStart chatStart = this.activity;
        boolean bl = false;
        // Enter key starts the conversation search
        if (n == 66) {
            ProgressDialogHelper progressHelper = new ProgressDialogHelper(chatStart);
            progressHelper.showProgress();
            x3.o queue = y3.k_2.a(chatStart.getApplicationContext());
            // Uri.encode keeps spaces and slashes in the query inside one path segment. For
            // example, "a b/c" becomes "a%20b%2Fc".
            x3.n_2 request = new ChatHeadersRequest(chatStart,
                    AppConfig.BASE_URL + "/conversations/search/" + Uri.encode(chatStart.searchInput.getText().toString()),
                    new RequestErrorListener(chatStart, 7, progressHelper),
                    new RequestResponseListener(chatStart, 5, progressHelper));
            request.z = new x3.f_2(0);
            queue.a(request);
            // The results view is shown right away, before any response arrives.
            chatStart.searchResultsView.setVisibility(0);
            bl = true;
        }
        return bl;
    }

    public SearchKeyListener(ChatStart chatStart) {
        this.activity = chatStart;
    }
}
