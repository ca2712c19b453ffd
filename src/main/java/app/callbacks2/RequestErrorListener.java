package app.callbacks2;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sara777.androidmatkaa.ChatStart;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ChatItem;
import app.ui.ChatSearchAdapter;
import app.ui.ProgressDialogHelper;

/**
 * Closes the request's progress dialog. As an error listener (kind 8, LoginUsername; the chat
 * requests of ChatStart and ChatScreen) it says "Check your internet connection".
 * ChatHeadersRequest also takes it as its answer listener (kind 7, ChatStart's search).
 */
public final class RequestErrorListener implements Response.Listener<String>, Response.ErrorListener {
    /**
     * For kind 7 this must be a ChatStart, or the cast in onResponse throws ClassCastException.
     */
    public final Context host;
    public final int kind;
    public final ProgressDialogHelper progress;

    public RequestErrorListener(Context host, int kind, ProgressDialogHelper progress) {
        this.host = host;
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        progress.dismissProgress();
        Toast.makeText(host, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        progress.dismissProgress();
        // Any other kind only closes the dialog on an answer.
        if (kind == 7) {
            showSearchResults((ChatStart) host, response);
        }
    }

    /**
     * Kind 7: ChatStart's search answer, [{id,name,mobile,detail}], one row per user; a tap on a
     * row opens the chat with that user.
     */
    private static void showSearchResults(ChatStart chatStart, String response) {
        // Made before parsing, so an unreadable answer still ends in an empty list and "No user
        // found".
        ArrayList<ChatItem> users = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject user = array.getJSONObject(i);
                ChatItem item = new ChatItem();
                // "id" is required. An entry without it ends the loop, and the rows read before it
                // are still shown.
                item.chatId = user.getString("id");
                item.name = user.optString("name", "");
                // The mobile number goes into detail, and the answer's "detail" goes into
                // lastMessage.
                item.detail = user.optString("mobile", "");
                item.lastMessage = user.optString("detail", "");
                users.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty adapter below is still set, so earlier results are cleared.
        if (users.isEmpty()) {
            Toast.makeText(chatStart, "No user found", Toast.LENGTH_SHORT).show();
        }
        chatStart.searchResultsView.setLayoutManager(new LinearLayoutManager(chatStart));
        chatStart.searchResultsView.setAdapter(new ChatSearchAdapter(users, chatStart));
    }
}
